/*
 * Runs the whole self-update path. checkUpdate sends the version query, with UpdateChecker as the
 * listener. On confirmation, downloadApk builds a target path and starts a DownloadTask, which it
 * keeps in a static field. When the download finishes, installApk checks that the APK matches the
 * installed app by package name and signatures. It then either sends the user to the
 * unknown-sources settings or opens the system package installer. Only one task is tracked at a
 * time: each downloadApk call replaces the stored one.
 */
package com.soltebex.szgjyydj.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import app.net.request.ApiRequest;

import app.util.ToastUtil;

import com.soltebex.szgjyydj.R;
import com.soltebex.szgjyydj.http.TokenHandler;
import com.soltebex.szgjyydj.http.TokenRefreshRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public class UpdateManager {

    /**
     * The download loop and CancelDownloadListener both reach the task through this field, not
     * through the task instance, so it must point at the running download.
     */
    static DownloadTask downloadTask;

    public static void checkUpdate(Context context) {
        ApiRequest request = new TokenRefreshRequest("http://api.update-server.example:18088/v2/app/update");
        // The update query goes out without the auth token and with request dialog display turned
        // off; hospital and app_type are fixed values.
        request.removeToken();
        request.setShowDialog(false);
        request.putParam("hospital", 1117);
        request.putParam("app_type", "patient");
        new TokenHandler().send(context, request, new UpdateChecker(context));
    }

    public static void downloadApk(Context context, String version, String url) {
        // If external storage is not mounted, the method returns without a download or any
        // message.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The target is <external>/download/<package name>; missing folders are created.
            File storageDir = new File(Environment.getExternalStorageDirectory(), "/download/" + context.getPackageName());
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            // For example, app name "Clinic" and version "2.1" give
            // ".../download/<package>/Clinic_2.1.apk"; the same version overwrites the earlier
            // file.
            String apkPath = storageDir.getAbsolutePath() + "/"
                    + context.getString(R.string.app_name) + "_" + version + ".apk";
            downloadTask = new DownloadTask(context);
            downloadTask.execute(url, apkPath);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void openUnknownSourcesSettings(Context context) { // 跳转修改未知安装权限设置界面
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        context.startActivity(intent);
    }

    private static void installApk(Context context, String path) {
        File apkFile = new File(path);
        if (!apkFile.exists()) {
            return;
        }
        // An APK whose package name or signing certificates differ from the installed app is
        // deleted and not offered for install.
        if (!matchesInstalledPackage(context, apkFile)) {
            apkFile.delete();
            return;
        }
        // On API 26+, without the install-unknown-apps permission, the user gets a toast and the
        // settings screen, and the downloaded file stays on disk.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls()) {
            Toast.makeText(context, "更新安装缺少权限，请授予当前程序安装位置应用权限", Toast.LENGTH_LONG).show();
            openUnknownSourcesSettings(context);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(context, "com.soltebex.szgjyydj.fileProvider", apkFile);
            } else {
                uri = Uri.parse("file://" + apkFile.toString());
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }

    /**
     * Returns true only if the archive parses, has this app's package name, carries at least one
     * signature, and its signature array equals the installed one element by element, in order. A
     * missing installed package gives false.
     */
    private static boolean matchesInstalledPackage(Context context, File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Takes the source URL in params[0] and the destination path in params[1]. It returns that
     * path on success and null on an exception, and reports progress as a percentage from 0 to
     * 100.
     */
    public static class DownloadTask extends AsyncTask<String, Integer, String> {
        private Context context;
        private ProgressDialog progressDialog;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setConnectTimeout(5000);
                // For example, with a length of 10000 and 2048 bytes read, progress is (2048 /
                // 10000) * 100, truncated to 20.
                int fileSize = connection.getContentLength();
                File cacheFile = new File(params[1]);
                inputStream = connection.getInputStream();
                fileOutputStream = new FileOutputStream(cacheFile);
                byte[] bytes = new byte[2048];
                int size;
                int downSize = 0;
                // read returns -1 at end of stream, which ends the loop.
                while ((size = inputStream.read(bytes)) > 0) {
                    // Cancellation is checked once per 2048-byte chunk. After cancel(true),
                    // AsyncTask calls onCancelled instead of onPostExecute, so the returned path
                    // is not installed.
                    if (downloadTask.isCancelled()) {
                        break;
                    }
                    downSize += size;
                    int progress = (int) (((float) downSize / fileSize) * 100);
                    publishProgress(progress);
                    fileOutputStream.write(bytes, 0, size);
                }
                return params[1];
            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.dismiss();
            } finally {
                // Both streams are closed on every path; the output stream is closed first so the
                // file is complete before installation.
                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // A non-null result always means the full stream was written to that path.
            if (result != null) {
                ToastUtil.show(context, "下载成功");
                progressDialog.dismiss();
                UpdateManager.installApk(context, result);
            } else {
                ToastUtil.show(context, "下载失败");
                progressDialog.dismiss();
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPreExecute() {
            // The dialog ignores back and outside taps, so its cancel button is the only way to
            // stop the download from the UI.
            progressDialog = new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setTitle("更新中...");
            progressDialog.setCancelable(false);
            progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel), new CancelDownloadListener(this));
            progressDialog.show();
        }
    }

}
