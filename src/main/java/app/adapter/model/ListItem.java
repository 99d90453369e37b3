package app.adapter.model;

/**
 * A row of a list: names the provider class that builds its view.
 */
public interface ListItem {

    Class<? extends ViewProvider> getProviderClass();

}
