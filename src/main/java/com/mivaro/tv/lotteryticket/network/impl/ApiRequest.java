/*
 * Base for HTTP calls: a subclass supplies the URL, parameters and parser, execute checks
 * connectivity and starts a RequestTask, the task fetches and parses on a background thread, and
 * onPostExecute hides the loading view and reports to the callback on the main thread. Non-null
 * form params select POST, otherwise GET with the query params. Attach the loading view and set
 * the callback before execute, since the task reads both when it finishes.
 */
package com.mivaro.tv.lotteryticket.network.impl;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import com.mivaro.tv.lotteryticket.R;
import com.mivaro.tv.lotteryticket.network.http.NetworkClient;
import com.mivaro.tv.lotteryticket.util.LoadingView;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONException;

/**
 * 网络请求基类。每次execute都在后台新建一个任务(AsyncTask默认串行执行)，
 * 结果解析后在主线程回调ResultCallback。
 */
public abstract class ApiRequest {

    private Context context;

    private ResultCallback callback;

    private RequestTask task;

    private LoadingView loadingView;

    public ApiRequest(Context context) {
        this.context = context;
    }

    /**
     * 请求地址
     */
    protected abstract String getUrl();

    /**
     * 将响应解析为结果对象
     */
    protected abstract Object parseResponse(String response) throws JSONException;

    /**
     * 表单参数，不为null时以POST发送
     */
    protected List<NameValuePair> getFormParams() {
        return null;
    }

    /**
     * GET请求的查询参数
     */
    protected List<NameValuePair> getQueryParams() {
        return null;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * 在界面的loadview上显示加载框
     */
    public void showLoadView() {
        // context must be an Activity whose layout has R.id.loadview as a RelativeLayout, or one
        // of the casts throws ClassCastException.
        attachLoadView((RelativeLayout) ((Activity) context).findViewById(R.id.loadview));
    }

    /**
     * 在指定的容器上显示加载框
     */
    public void attachLoadView(RelativeLayout container) {
        loadingView = new LoadingView(context, container);
    }

    /**
     * 发起请求
     * 
     * @return 无可用网络时返回false
     */
    public boolean execute() {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns before showing the loading view or starting a task, so the callback is never
        // called and the caller alone handles the offline case.
        if (info == null || !info.isConnected()) {
            return false;
        }
        if (loadingView != null) {
            loadingView.showLoading();
        }
        // Each call makes a new task; a second execute before the first finishes leaves the first
        // running, and only the newest one can be reached by cancelTask.
        task = new RequestTask();
        task.execute();
        return true;
    }

    /**
     * 取消请求，取消后不再回调
     */
    public void cancelTask() {
        if (task != null) {
            // After cancel, AsyncTask calls onCancelled instead of onPostExecute, which is why no
            // callback follows.
            task.cancel(true);
        }
        if (loadingView != null) {
            loadingView.hideLoading();
        }
    }

    private final class RequestTask extends AsyncTask<Void, Void, Object> {

        /**
         * Set in doInBackground and read in onPostExecute; AsyncTask runs these in order, so the
         * read sees the value written by the background step.
         */
        private boolean failed;

        @Override
        protected Object doInBackground(Void... params) {
            String response;
            List<NameValuePair> formParams = getFormParams();
            if (formParams != null) {
                try {
                    response = NetworkClient.getInstance().postWithParams(formParams, getUrl());
                } catch (Exception e) {
                    // A POST exception becomes a null response, which returns null with failed
                    // still false, so onPostExecute calls onSuccess with null rather than
                    // onFailure.
                    response = null;
                }
            } else {
                response = NetworkClient.getInstance().getWithParams(getQueryParams(), getUrl());
            }
            if (response == null) {
                return null;
            }
            try {
                return parseResponse(response);
            } catch (Exception e) {
                e.printStackTrace();
                // Only a parse failure sets this, so onFailure is reached only for exceptions from
                // parseResponse, and always with null.
                failed = true;
                return null;
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            if (loadingView != null) {
                loadingView.hideLoading();
            }
            if (callback == null) {
                return;
            }
            if (failed) {
                callback.onFailure(null);
            } else {
                callback.onSuccess(result);
            }
        }
    }
}
