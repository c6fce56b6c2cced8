/*
 * Binds the views of the item_staff_profile_cover layout to typed fields, so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves seventeen children by id and passes them, with the root, to the private
 * constructor; it can also be called on a tree inflated elsewhere. Every field is final and
 * assigned once, so a binding keeps the views found at bind time and never searches again. If any
 * required child is absent, bind throws instead of returning a partly filled binding.
 */
package com.zalviria.zalviria_android.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalviria.zalviria_android.R;

public final class ItemStaffProfileCoverBinding implements ViewBinding {
  /**
   * Private root of the bound tree, exposed only through getRoot; its type comes from the cast in
   * bind, so the top view of the layout must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public child views are never null once construction succeeds, because bind reaches the
   * constructor only after every lookup returned a view.
   */
  @NonNull
  public final Button btnHeart;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView email;

  @NonNull
  public final ImageView emailImage;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final ImageView mobileImage;

  @NonNull
  public final ConstraintLayout mobileLayout;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final TextView organisationChart;

  @NonNull
  public final ImageView organisationImage;

  @NonNull
  public final ConstraintLayout organisationLayout;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView phoneImage;

  @NonNull
  public final ConstraintLayout phoneLayout;

  /**
   * Private so that instances come only from bind, which has already found every argument; it
   * stores the references without further checks.
   */
  private ItemStaffProfileCoverBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnHeart,
      @NonNull ImageView coverImage, @NonNull TextView email, @NonNull ImageView emailImage,
      @NonNull ConstraintLayout emailLayout, @NonNull TextView fullName,
      @NonNull ImageView imgBadge, @NonNull TextView mobile, @NonNull ImageView mobileImage,
      @NonNull ConstraintLayout mobileLayout, @NonNull ConstraintLayout nameContainer,
      @NonNull TextView organisationChart, @NonNull ImageView organisationImage,
      @NonNull ConstraintLayout organisationLayout, @NonNull TextView phone,
      @NonNull ImageView phoneImage, @NonNull ConstraintLayout phoneLayout) {
    this.rootView = rootView;
    this.btnHeart = btnHeart;
    this.coverImage = coverImage;
    this.email = email;
    this.emailImage = emailImage;
    this.emailLayout = emailLayout;
    this.fullName = fullName;
    this.imgBadge = imgBadge;
    this.mobile = mobile;
    this.mobileImage = mobileImage;
    this.mobileLayout = mobileLayout;
    this.nameContainer = nameContainer;
    this.organisationChart = organisationChart;
    this.organisationImage = organisationImage;
    this.organisationLayout = organisationLayout;
    this.phone = phone;
    this.phoneImage = phoneImage;
    this.phoneLayout = phoneLayout;
  }

  /**
   * Returns the same ConstraintLayout on every call, narrowed from the View type of the interface
   * method so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater has no container to build layout params for, so the caller must
   * supply them when adding the root somewhere.
   */
  @NonNull
  public static ItemStaffProfileCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffProfileCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only shapes the layout
    // params and the returned View is the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_staff_profile_cover, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true the caller must pass a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, including one inflated by other code, and builds a new
   * binding on each call without caching.
   */
  @NonNull
  public static ItemStaffProfileCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below, while
    // success returns from inside the block; the local id always holds the last id tried.
    missingId: {
      id = R.id.btnHeart;
      Button btnHeart = ViewBindings.findChildViewById(rootView, id);
      if (btnHeart == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailImage;
      ImageView emailImage = ViewBindings.findChildViewById(rootView, id);
      if (emailImage == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      ConstraintLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.fullName;
      TextView fullName = ViewBindings.findChildViewById(rootView, id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.imgBadge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileImage;
      ImageView mobileImage = ViewBindings.findChildViewById(rootView, id);
      if (mobileImage == null) {
        break missingId;
      }

      id = R.id.mobileLayout;
      ConstraintLayout mobileLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.nameContainer;
      ConstraintLayout nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.organisationChart;
      TextView organisationChart = ViewBindings.findChildViewById(rootView, id);
      if (organisationChart == null) {
        break missingId;
      }

      id = R.id.organisationImage;
      ImageView organisationImage = ViewBindings.findChildViewById(rootView, id);
      if (organisationImage == null) {
        break missingId;
      }

      id = R.id.organisationLayout;
      ConstraintLayout organisationLayout = ViewBindings.findChildViewById(rootView, id);
      if (organisationLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneImage;
      ImageView phoneImage = ViewBindings.findChildViewById(rootView, id);
      if (phoneImage == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      ConstraintLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise a ClassCastException is thrown
      // here, after all the lookups have succeeded.
      return new ItemStaffProfileCoverBinding((ConstraintLayout) rootView, btnHeart, coverImage,
          email, emailImage, emailLayout, fullName, imgBadge, mobile, mobileImage, mobileLayout,
          nameContainer, organisationChart, organisationImage, organisationLayout, phone,
          phoneImage, phoneLayout);
    }
    // Reached only through a break, so id is the first missing child in lookup order; for example,
    // with both email and phone absent the search stops at email and phone is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, in the form package:id/entry, so the failure
    // names the missing view rather than a raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
