/*
 * Holds the data binding of an included layout as content, with one observable slot reserved by
 * the 1 passed to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BrowserBaseBinding extends ViewDataBinding {
  @NonNull
  public final ActivityMainBinding content;

  public BrowserBaseBinding(Object _bindingComponent, View _root,
      ActivityMainBinding content) {
    super(_bindingComponent, _root, 1);
    this.content = content;
  }
}
