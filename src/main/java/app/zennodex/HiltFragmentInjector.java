package app.zennodex;

/**
 * Hilt entry point that injects ZennoDexFragment's fields.
 */
public interface HiltFragmentInjector {
    void inject(ZennoDexFragment fragment);
}
