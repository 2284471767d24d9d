package app.planner.core.ui.base;

/**
 * Marker for every MVP view that a BasePresenter drives.
 */
public interface BaseView {
}
