/*
 * Wraps a row layout whose LinearLayout root holds five TextViews into one object of typed
 * references. Both inflate overloads build the tree from view_past_busiess_tip_expense and pass
 * its root to bind, which looks the five ids up in order and returns an instance only when all are
 * found, otherwise throwing with the first missing id's resource name.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalviria.zalviria_android.R;

/**
 * Unchanging after construction: the five TextView fields and the root are final and set only by
 * the private constructor, reached through bind.
 */
public final class ViewPastBusiessTipExpenseBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expenseCurrency;

  @NonNull
  public final TextView expenseDate;

  @NonNull
  public final TextView expenseDestination;

  @NonNull
  public final TextView expenseExpense;

  @NonNull
  public final TextView expenseNo;

  private ViewPastBusiessTipExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expenseCurrency, @NonNull TextView expenseDate,
      @NonNull TextView expenseDestination, @NonNull TextView expenseExpense,
      @NonNull TextView expenseNo) {
    this.rootView = rootView;
    this.expenseCurrency = expenseCurrency;
    this.expenseDate = expenseDate;
    this.expenseDestination = expenseDestination;
    this.expenseExpense = expenseExpense;
    this.expenseNo = expenseNo;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPastBusiessTipExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPastBusiessTipExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it happens on the next lines, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_past_busiess_tip_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPastBusiessTipExpenseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked in field-name order, so if expense_date and expense_no are both absent, the
      // exception names expense_date.
      id = R.id.expense_currency;
      TextView expenseCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseCurrency == null) {
        break missingId;
      }

      id = R.id.expense_date;
      TextView expenseDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseDate == null) {
        break missingId;
      }

      id = R.id.expense_destination;
      TextView expenseDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseDestination == null) {
        break missingId;
      }

      id = R.id.expense_expense;
      TextView expenseExpense = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseExpense == null) {
        break missingId;
      }

      id = R.id.expense_no;
      TextView expenseNo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expenseNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all five children
      // were found.
      return new ViewPastBusiessTipExpenseBinding((LinearLayout) rootView, expenseCurrency,
          expenseDate, expenseDestination, expenseExpense, expenseNo);
    }
    // id still holds the failing lookup's id, turned into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
