/*
 * Injects dependencies into a DifficultyLevelFragment for BottomSheetFragmentBase.
 */
package app.injection.bottomsheet;

public interface BottomSheetInjector {

    void inject(DifficultyLevelFragment difficultyLevelFragment);
}
