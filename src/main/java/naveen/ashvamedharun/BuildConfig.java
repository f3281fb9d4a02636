package naveen.ashvamedharun;

public final class BuildConfig {
    public final static boolean DEBUG = false;

}
