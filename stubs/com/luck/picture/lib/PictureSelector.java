/* Stand-in for PictureSelector 2.x: opens the system picker/camera, turns its result into LocalMedia, and shows a file with the system viewer. */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    /** The application context of the last create call; content: results are copied into its cache dir. */
    private static Context appContext;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        appContext = activity.getApplicationContext();
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Activity getActivity() {
        return activity;
    }

    /**
     * PictureSelector shows its own preview screen here; this opens the system viewer for the
     * single item at position.
     */
    public void externalPicturePreview(int position, List<LocalMedia> medias) {
        view(medias.get(position).getPath(), "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    public void externalPictureAudio(String path) {
        view(path, "audio/*");
    }

    private void view(String path, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type);
        activity.startActivity(intent);
    }

    /**
     * The picked items of a picker result: its ClipData URIs, else its data URI, else the camera's
     * thumbnail Bitmap in the "data" extra (a capture without EXTRA_OUTPUT); none for a null result.
     * A file: URI gives its path; any other URI is copied through the ContentResolver into a file in
     * the cache dir, whose path is used; the thumbnail is written there as a JPEG.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> medias = new ArrayList<>();
        if (data == null) {
            return medias;
        }
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                medias.add(toLocalMedia(clipData.getItemAt(i).getUri()));
            }
        } else if (data.getData() != null) {
            medias.add(toLocalMedia(data.getData()));
        } else if (data.getParcelableExtra("data") instanceof Bitmap) {
            medias.add(toLocalMedia((Bitmap) data.getParcelableExtra("data")));
        }
        return medias;
    }

    private static LocalMedia toLocalMedia(Bitmap thumbnail) {
        try {
            File file = File.createTempFile("camera_", ".jpg", appContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return new LocalMedia(file.getPath(), PictureConfig.TYPE_IMAGE);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save the camera's thumbnail", e);
        }
    }

    private static LocalMedia toLocalMedia(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            String path = uri.getPath();
            return new LocalMedia(path, typeOf(URLConnection.guessContentTypeFromName(path)));
        }
        if (appContext == null) {
            throw new IllegalStateException("PictureSelector.create(Activity) has not been called");
        }
        ContentResolver resolver = appContext.getContentResolver();
        String mimeType = resolver.getType(uri);
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        try {
            File file = File.createTempFile("picked_", extension == null ? null : "." + extension, appContext.getCacheDir());
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            }
            return new LocalMedia(file.getPath(), typeOf(mimeType));
        } catch (IOException e) {
            // Here a failed copy throws; PictureSelector's obtainMultipleResult only reads back
            // the list its picker stored and copies nothing.
            throw new IllegalStateException("cannot copy " + uri, e);
        }
    }

    /** PictureConfig.TYPE_VIDEO or TYPE_AUDIO by the MIME type's prefix, else TYPE_IMAGE. */
    private static int typeOf(String mimeType) {
        if (mimeType != null && mimeType.startsWith("video/")) {
            return PictureConfig.TYPE_VIDEO;
        }
        if (mimeType != null && mimeType.startsWith("audio/")) {
            return PictureConfig.TYPE_AUDIO;
        }
        return PictureConfig.TYPE_IMAGE;
    }
}
