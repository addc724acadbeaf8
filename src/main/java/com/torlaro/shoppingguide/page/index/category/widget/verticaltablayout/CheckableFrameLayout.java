/*
 * Abstract FrameLayout base that leaves the Checkable methods to subclasses and offers only the
 * single-Context constructor, which forwards to FrameLayout.
 */
package com.torlaro.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableFrameLayout extends FrameLayout implements Checkable
{
    public CheckableFrameLayout(Context context)
    {
        super(context);
    }

}
