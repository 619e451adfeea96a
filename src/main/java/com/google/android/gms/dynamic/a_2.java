/*
 * Holds lifecycle calls back until a LifecycleDelegate exists in field a. Several public methods
 * wrap their call in an action object and hand it to the private a(Bundle, a$a), which either runs
 * it at once or appends it to list c, merges any Bundle into b_3, and passes callback d to the
 * abstract a(f). The other public methods forward to the delegate when present, and most of them
 * otherwise trim queued actions by a state number. a(LayoutInflater, ...) always returns a
 * FrameLayout, filled with an error message and optional button while no delegate exists.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.LinkedList;

public abstract class a_2
{

    /**
     * Null means no delegate yet; every public method but a() branches on it.
     */
    LifecycleDelegate a;
    Bundle b_3;
    /**
     * Pending actions in call order; created on the first deferral.
     */
    LinkedList c;
    private final f d = new a$1(this);

    static Bundle access$1100(a_2 helper, Bundle bundle)
    {
        helper.b_3 = null;
        return null;
    }

    // Drops queued actions whose state is at or above the given one
    private void a(int state)
    {
        // Trims only from the tail and stops at the first action below the state, so with queued
        // states 5, 1, 3, a(2) removes 3, stops at 1 and leaves 5.
        while (!c.isEmpty() && ((a$a) c.getLast()).a() >= state)
        {
            c.removeLast();
        }
    }

    // Runs the action at once when the delegate exists, else queues it and asks for the delegate
    private void a(Bundle bundle, a$a action)
    {
        if (a != null)
        {
            LifecycleDelegate current = a;
            action.b();
        } else
        {
            if (c == null)
            {
                c = new LinkedList();
            }
            // Appended at the tail, the same end a(int) trims from.
            c.add(action);
            if (bundle != null)
            {
                if (b_3 == null)
                {
                    // The first bundle is cloned so later putAll calls never write into the
                    // caller's Bundle; later bundles overwrite matching keys.
                    b_3 = (Bundle)bundle.clone();
                } else
                {
                    b_3.putAll(bundle);
                }
            }
            // Runs on every deferral, not only the first.
            a(d);
        }
    }

    public final View a(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        FrameLayout layout = new FrameLayout(layoutinflater.getContext());
        a(bundle, new a$4(this, layout, layoutinflater, viewgroup, bundle));
        // The layout is returned even when its action is only queued; with no delegate after the
        // call, the error content is added to it.
        if (a == null)
        {
            a(layout);
        }
        return layout;
    }

    public final LifecycleDelegate a()
    {
        return a;
    }

    public final void a(Activity activity, Bundle attachAttrs, Bundle bundle)
    {
        a(bundle, new a$2(this, activity, attachAttrs, bundle));
    }

    public final void a(Bundle bundle)
    {
        a(bundle, new a$3(this, bundle));
    }

    protected void a(FrameLayout framelayout)
    {
        Context context = framelayout.getContext();
        // The same int feeds both text lookups and the button's listener.
        int errorCode = GooglePlayServicesUtil.a(context);
        String message = GooglePlayServicesUtil.a(context, errorCode);
        String buttonText = GooglePlayServicesUtil.b(context, errorCode);
        LinearLayout linearlayout = new LinearLayout(framelayout.getContext());
        // 1 is LinearLayout.VERTICAL and -2 is WRAP_CONTENT, so the message sits above the button,
        // each at its natural size.
        linearlayout.setOrientation(1);
        linearlayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        framelayout.addView(linearlayout);
        TextView textView = new TextView(framelayout.getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        textView.setText(message);
        linearlayout.addView(textView);
        if (buttonText != null)
        {
            Button button = new Button(context);
            button.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            button.setText(buttonText);
            linearlayout.addView(button);
            button.setOnClickListener(new a$5(context, errorCode));
        }
    }

    /**
     * Receives d each time an action is queued.
     */
    protected abstract void a(f callback);

    public final void b()
    {
        // A null bundle is passed, so nothing is merged into b_3.
        a(null, new a$6(this));
    }

    public final void b(Bundle bundle)
    {
        // With a delegate the delegate fills the bundle; otherwise the merged pending b_3, if any,
        // is copied into it.
        if (a != null)
        {
            a.b(bundle);
        } else if (b_3 != null)
        {
            bundle.putAll(b_3);
        }
    }

    public final void c()
    {
        a(null, new a$7(this));
    }

    public final void d()
    {
        // d, e, f and g use states 5, 4, 2 and 1 in turn; each calls the delegate when present,
        // otherwise drops queued actions at or above its state.
        if (a != null)
        {
            a.c();
        } else
        {
            a(5);
        }
    }

    public final void e()
    {
        if (a != null)
        {
            a.d();
        } else
        {
            a(4);
        }
    }

    public final void f()
    {
        if (a != null)
        {
            a.e();
        } else
        {
            a(2);
        }
    }

    public final void g()
    {
        if (a != null)
        {
            a.f();
        } else
        {
            a(1);
        }
    }

    public final void h()
    {
        // With no delegate nothing happens and the queue is left as it is.
        if (a != null)
        {
            a.g();
        }
    }
}
