package app.factory.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import m.b.c;
import o.a.a;

/**
 * Builds a ViewModelMap from a map of view model classes to providers of their instances.
 */
public final class ViewModelFactory implements c<ViewModelMap> {
  public final a<Map<Class<? extends ViewModel>, a<ViewModel>>> viewModelMapProvider;

  public ViewModelFactory(
      a<Map<Class<? extends ViewModel>, a<ViewModel>>> viewModelMapProvider) {
    this.viewModelMapProvider = viewModelMapProvider;
  }

  @Override
  public ViewModelMap get() {
    return newInstance(viewModelMapProvider);
  }

  public static ViewModelFactory create(
      a<Map<Class<? extends ViewModel>, a<ViewModel>>> viewModelMapProvider) {
    return new ViewModelFactory(viewModelMapProvider);
  }

  /**
   * The map is read once per call; the providers inside it are passed on without being resolved.
   */
  public static ViewModelMap newInstance(
      a<Map<Class<? extends ViewModel>, a<ViewModel>>> viewModelMapProvider) {
    return new ViewModelMap(viewModelMapProvider.get());
  }
}
