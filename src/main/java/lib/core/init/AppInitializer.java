/*
 * Sets up Universal-Image-Loader with its default configuration, then the Album picker. The loader
 * is initialised first because the Album loader below passes every image to it. init is called
 * with the application.
 */
package lib.core.init;

import android.app.Application;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.AlbumLoader;

/**
 * Start-up of the image libraries the screens use: Universal-Image-Loader and the Album picker
 * (whose thumbnails are shown through Universal-Image-Loader).
 */
public class AppInitializer {

    public static void init(Application application) {
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(application));
        Album.initialize(AlbumConfig.newBuilder(application).setAlbumLoader(new AlbumLoader() {
            @Override
            public void load(ImageView imageView, AlbumFile albumFile) {
                // An album file is shown by its path through the string overload below.
                load(imageView, albumFile.getPath());
            }

            @Override
            public void load(ImageView imageView, String url) {
                String uri = url.contains("://") ? url : "file://" + url;
                ImageLoader.getInstance().displayImage(uri, imageView);
            }
        }).build());
    }
}
