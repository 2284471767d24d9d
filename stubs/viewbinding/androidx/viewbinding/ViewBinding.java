// Stand-in for androidx.viewbinding.ViewBinding (the viewbinding artifact is not served here):
// the interface that the generated-style binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
