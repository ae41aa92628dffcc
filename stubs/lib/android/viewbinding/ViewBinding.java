// Stands in for the interface of com.android.databinding:viewbinding, which no registry serves here:
// the data binding runtime's ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
