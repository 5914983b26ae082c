package androidx.databinding;

import android.view.View;

import java.util.List;

/**
 * Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding:databinding-runtime
 * is not served): turns an inflated layout into its binding class.
 */
public abstract class DataBinderMapper {
    /** The binding of the layout whose root is view, or null when this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The same for a layout that has several root views (a merge layout). */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the libraries this one depends on. */
    public abstract List<DataBinderMapper> collectDependencies();
}
