package com.zalviria.zalviria_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The root of view_main_menu_widget: the frame of one count widget, its number over its title. */
public class MainMenuWidgetView extends FrameLayout {

    /**
     * Only the inflation constructor is provided, so the view comes from its layout.
     */
    public MainMenuWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
