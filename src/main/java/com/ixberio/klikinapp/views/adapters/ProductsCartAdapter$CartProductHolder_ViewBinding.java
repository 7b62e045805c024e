/*
 * Attaches a cart row holder to the name, price, comments, options, extras and counter views of
 * its inflated row, and detaches them again. The constructor resolves each required child by id
 * and type into the holder's fields. unbind clears the holder reference and then each field. Each
 * instance can be unbound only once, because a second call throws.
 */
package com.ixberio.klikinapp.views.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.NumberPicker;

public class ProductsCartAdapter$CartProductHolder_ViewBinding implements Unbinder {
  private ProductsCartAdapter.CartProductHolder target;

  @UiThread
  public ProductsCartAdapter$CartProductHolder_ViewBinding(ProductsCartAdapter.CartProductHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class at any of these ids throws an error that names the
    // quoted field.
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_name, "field 'mNameTextView'", TextView.class);
    target.mPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_price, "field 'mPriceTextView'", TextView.class);
    target.mCommentsTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_comments, "field 'mCommentsTextView'", TextView.class);
    target.mOptionsTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_options, "field 'mOptionsTextView'", TextView.class);
    target.mExtrasTextView = Utils.findRequiredViewAsType(source, R.id.cart_item_extras, "field 'mExtrasTextView'", TextView.class);
    // The counter is looked up as the app's own NumberPicker, so the layout must use that class at
    // this id.
    target.mPicker = Utils.findRequiredViewAsType(source, R.id.cart_item_counter, "field 'mPicker'", NumberPicker.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductsCartAdapter.CartProductHolder target = this.target;
    // A null target marks a repeated unbind and is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these resets the holder's view fields are null, and bindProduct must not run on it.
    target.mNameTextView = null;
    target.mPriceTextView = null;
    target.mCommentsTextView = null;
    target.mOptionsTextView = null;
    target.mExtrasTextView = null;
    target.mPicker = null;
  }
}
