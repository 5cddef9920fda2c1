package app.teamsummary;

/**
 * Component contract that injects a TeamSummaryFragment.
 */
public interface MvpFragmentComponent {
    void injectFragment(TeamSummaryFragment summaryFragment);
}
