/*
 * Binds the two views NonFileableReasonsFragment needs, the reasons text and the help button. It
 * throws IllegalStateException if either id is absent from the source, and reset clears both
 * fields.
 */
package com.jaldelio.taxapp.activity.efile;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Views;

import com.jaldelio.taxapp.R;

public class NonFileableReasonsFragment$$ViewInjector
{
    /**
     * The reasons text is bound before the button, so if the button is missing, nonFileableReasons
     * has already been set when the exception is thrown.
     */
    public static void inject( Views.Finder finder, final NonFileableReasonsFragment target, Object source )
    {
        View view;
        view = finder.findById( source, R.id.nonFileableReasons );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427598" + "' for field '" + "nonFileableReasons" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.nonFileableReasons = (TextView) view;
        view = finder.findById( source, R.id.nonFileableButton );
        if ( view == null ) {
            throw new IllegalStateException(
                "Required view with id '" + "2131427599" + "' for field '" + "nonFileableButton" + "' was not found. If this field binding is optional add '@Optional'." );
        }
        target.nonFileableButton = (Button) view;
    }

    public static void reset( NonFileableReasonsFragment target )
    {
        target.nonFileableReasons = null;
        target.nonFileableButton = null;
    }
}
