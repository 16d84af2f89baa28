// Stand-in for the Compose owner view (the root view hosting a composition), as this code calls it.
package i2;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

public class t_2 extends FrameLayout {
    private final f2.PlacementScope placementScope = new f2.PlacementScope();
    private final ViewsHandler handler;
    public kotlin.jvm.functions.Function1<KeyEvent, Boolean> onKeyEvent;

    public t_2(Context context) {
        super(context);
        handler = new ViewsHandler(context);
        addView(handler);
    }

    public f2.PlacementScope getPlacementScope() {
        return placementScope;
    }

    public ViewsHandler getAndroidViewsHandler$ui_release() {
        return handler;
    }

    /**
     * Unlike Compose's owner view, this stub sets no accessibility delegate on the added view.
     */
    public void addAndroidView(View view, Object layoutNode) {
        handler.add(view, layoutNode);
        view.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    }

    public static Object b(t_2 owner, KeyEvent event) {
        return owner.onKeyEvent != null ? owner.onKeyEvent.invoke(event) : owner.dispatchKeyEvent(event);
    }
}
