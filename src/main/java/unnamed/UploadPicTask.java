package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2365032.BaseActivity;
import cn.zhui.client2365032.view.WeShopEvaluationView;

/**
 * Uploads the picture of one adapter entry in the background. The constructor resets the entry's
 * progress and failed, onPostExecute sets progress to 100, and the failure path sets failed to 1.
 */
public final class UploadPicTask extends AsyncTask {
    final WeShopEvaluationView view;
    int position;

    @Override
    protected final Object doInBackground(Object[] data) {
        UploadTask result = uploadPicture();
        return result;
    }

    @Override
    protected final void onPostExecute(Object data) {
        WeShopEvaluationView.getEvaluationAdapter(this.view).getPicture(this.position).progress = 100;
        WeShopEvaluationView.getEvaluationAdapter(this.view).notifyDataSetChanged();
    }

    public UploadPicTask(WeShopEvaluationView view, int position) {
        this.view = view;
        this.position = position;

        // Calls notifyDataSetChanged, so the task must be constructed on the UI thread. The reset
        // then shows before the upload starts.
        WeShopEvaluationView.getEvaluationAdapter(this.view).getPicture(this.position).failed = 0;
        WeShopEvaluationView.getEvaluationAdapter(this.view).getPicture(this.position).progress = 0;
        WeShopEvaluationView.getEvaluationAdapter(this.view).notifyDataSetChanged();
    }

    private UploadTask uploadPicture() {
        UploadTask uploadTask = null;

        try {
            byte[] imageBytes = null;

            // Only local pictures are read from disk and sent as bytes
            if (WeShopEvaluationView.getEvaluationAdapter(this.view).getPicture(this.position).local == 1) {
                String filename = WeShopEvaluationView.getPicturePath(this.view, WeShopEvaluationView.getEvaluationAdapter(this.view).getPicture(this.position).index);
                Bitmap bitmap = BitmapFactory.decodeFile(filename);
                imageBytes = DensityUtil.compressBitmap(bitmap, false);
            }

            // For entries whose local is not 1, imageBytes stays null, so the part carries no image
            // data, only the string form of index.
            FormFilePart filePart = new FormFilePart("Camera.jpg", imageBytes, "" + WeShopEvaluationView.getEvaluationAdapter(this.view).getPicture(this.position).index, "image/jpeg");

            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            FormFilePart[] formFileParts = new FormFilePart[]{filePart};
            Handler handler = WeShopEvaluationView.getHandler(this.view);
            EvaluationAdapter adapter = WeShopEvaluationView.getEvaluationAdapter(this.view);
            EvaluationItem item = WeShopEvaluationView.getEvaluationAdapter(this.view).getPicture(this.position);
            String url = ServerConfig.getPictureServerUrl() + "/api/PicUpload." + ServerConfig.pageExtension;
            String params = "itemId=" + 0 + "&" + "picType=" + 2 + ServerConfig.getCommonParams(activity);

            uploadTask = new UploadTask(HttpClient.post(url, params, formFileParts, handler, adapter, item));
            // Reached only when the request was built without an exception.
            WeShopEvaluationView.getUploads(this.view).add(uploadTask);
        } catch(Exception e) {
            e.printStackTrace();

            // Posted to the handler because this runs on the background thread and the adapter
            // must be changed on the handler's thread.
            WeShopEvaluationView.getHandler(this.view).post(new ResetUploadStatusRunnable(this));
        }

        // Null when an exception occurred.
        return uploadTask;
    }
}
