/*
 * Shares files, images, videos and plain text with other apps through the system chooser. Each
 * public method builds an ACTION_SEND or ACTION_SEND_MULTIPLE intent with a MIME type and a stream
 * URI or text, and then passes it to startChooser. That method adds a read-grant flag for URI
 * content and a new-task flag when the context is not an Activity. Image and video methods that
 * start from a File look the file up through FileUtils.getMediaUri and do nothing at all when no
 * URI is found.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareUtils {
    /**
     * 分享文件
     */
    public static void shareFile(@NonNull Context context, @NonNull String title, @NonNull File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type is worked out by FileUtils from the file's absolute path, so the receiving
        // app sees the real content type rather than a wildcard.
        intent.setType(FileUtils.getMimeType(context, file.getAbsolutePath()));
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getFileUri(file, context));
        // Passing true grants the receiver read access to the stream URI; without it the target
        // app could not open the file.
        startChooser(context, intent, title, true);
    }

    /**
     * 分享文件
     */
    public static void shareFileWithType(@NonNull Context context, @NonNull String title, @NonNull File file, @NonNull String mime) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        // This works like shareFile, except that the caller supplies the MIME type instead of
        // having it worked out from the path.
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils.getFileUri(file, context));
        startChooser(context, intent, title, true);
    }

    /**
     * 分享图片文件
     */
    @Deprecated
    public static void shareImageFile(@NonNull Context context, @NonNull String title, @NonNull File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        // The file is looked up in the external image MediaStore; when it has no entry the result
        // is null and the method returns without showing a chooser.
        Uri fileUri = FileUtils.getMediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
        if (fileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startChooser(context, intent, title, true);
        }
    }

    /**
     * 分享多个图片文件
     */
    @Deprecated
    public static void shareImageFiles(@NonNull Context context, @NonNull String title, @NonNull List<File> files) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            // Files without a MediaStore entry are skipped, so the list that is shared can be
            // shorter than the input list.
            Uri fileUri = FileUtils.getMediaUri(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file);
            if (fileUri != null) {
                uris.add(fileUri);
            }
        }
        // When no file could be resolved, for example with an empty input list, no chooser is
        // shown.
        if (uris.size() > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startChooser(context, intent, title, true);
        }
    }

    /**
     * 分享图片文件
     */
    public static void shareImageUri(@NonNull Context context, @NonNull String title, @NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startChooser(context, intent, title, true);
    }

    /**
     * 分享多个图片文件
     */
    public static void shareImageUris(@NonNull Context context, @NonNull String title, @NonNull ArrayList<Uri> uris) {
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType("image/*");
        // An empty list leads to no chooser being shown instead of an empty share intent.
        if (uris.size() > 0) {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            startChooser(context, intent, title, true);
        }
    }

    /**
     * 分享视频文件
     */
    @Deprecated
    public static void shareVideoFile(@NonNull Context context, @NonNull String title, @NonNull File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // The file is looked up in the external video MediaStore; a null result means nothing is
        // shared.
        Uri fileUri = FileUtils.getMediaUri(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file);
        if (fileUri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, fileUri);
            startChooser(context, intent, title, true);
        }
    }
    
    /**
     * 分享视频文件
     */
    public static void shareVideoUri(@NonNull Context context, @NonNull String title, @NonNull Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startChooser(context, intent, title, true);
    }
    
    /**
     * 分享文本
     */
    public static void shareText(@NonNull Context context, @NonNull String title, @NonNull String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Passing false skips the read grant because plain text carries no URI to grant.
        startChooser(context, intent, title, false);
    }

    /**
     * Applies the flags the share intent needs and opens it wrapped in a system chooser titled
     * with the given title.
     */
    public static void startChooser(Context context, Intent intent, String title, boolean isGrantUriPermission) {
        if (isGrantUriPermission) {
            // The grant flag is set on the target intent; createChooser carries grant flags from
            // the target over to the chooser intent, so the chosen app receives the permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        Intent chooser = Intent.createChooser(intent, title);
        // Starting an activity from a context that is not an Activity, such as an Application,
        // needs FLAG_ACTIVITY_NEW_TASK on the intent that is started, here the chooser; without it
        // startActivity throws an AndroidRuntimeException.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
