package jp.quatenex.sklinebirzzle;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
