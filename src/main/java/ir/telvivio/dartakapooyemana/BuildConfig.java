package ir.telvivio.dartakapooyemana;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
