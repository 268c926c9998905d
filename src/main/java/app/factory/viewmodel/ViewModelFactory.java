/*
 * Wraps a map from ViewModel classes to their providers in a ViewModelMap for Dagger: get() sends
 * the stored map provider to the static newInstance, which resolves the map and passes it to the
 * ViewModelMap constructor.
 */
package app.factory.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ViewModelFactory implements Factory<ViewModelMap> {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  public ViewModelFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public ViewModelMap get() {
    return newInstance(viewModelMapProvider);
  }

  public static ViewModelFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    return new ViewModelFactory(viewModelMapProvider);
  }

  /**
   * The map provider is asked once per call, and each call yields a new ViewModelMap.
   */
  public static ViewModelMap newInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
    return new ViewModelMap(viewModelMapProvider.get());
  }
}
