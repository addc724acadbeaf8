/*
 * Base RxJava observer for calls whose result is a BaseResult carrying a String; it dispatches
 * each outcome to onSuccess, onFailure or onSessionExpired. A delivered result with status 0 goes
 * to onSuccess, and any other status goes to dispatchStatus. onError converts the exception into a
 * code and message, builds a BaseResult from them and also ends in dispatchStatus. There, -1
 * selects onSessionExpired and every other code selects onFailure.
 */
package com.lordatix.lib_net.request;

import android.util.Log;

import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.log.LogUtil;
import com.lordatix.lib_net.c.RequestException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * 用于接口直接返回字符串类型的接口请求观察者
 *
 */
public abstract class BaseStringObserver implements Observer {
    /**
     * Kept across calls and overwritten by each onError; it starts at 0.
     */
    private int code;

    private String message = "";

    public abstract void onSessionExpired();

    private void dispatch(BaseResult<String> baseResult) {
        LogUtil.logDebug("BaseStringObserver", baseResult.toString());
        if (baseResult.getStatus() == 0) {
            // Not wrapped in try/catch, so an exception from onSuccess propagates out of onNext
            // instead of reaching onFailure.
            onSuccess(baseResult);
        } else {
            //对err进行统一处理
            dispatchStatus(baseResult.getStatus(), baseResult);
        }
    }

    /**
     * 根据code对结果进行分发
     */
    public void dispatchStatus(int code, BaseResult<String> result) {
        switch (code) {

            case -1:
                onSessionExpired();
                break;
            default:
                onFailure(result);
                break;
        }
    }

    /**
     * 处理成功结果
     */
    public abstract void onSuccess(BaseResult<String> result);

    /**
     * 处理失败结果
     */
    public abstract void onFailure(BaseResult<String> result);

    public final void handleResult(BaseResult<String> baseResult) {
        dispatch(baseResult);
    }

    @Override
    public final void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        handleResult((BaseResult<String>) o);
    }

    @Override
    public final void onError(Throwable e) {

        if (e instanceof HttpException) {
            //so Sub mean is httpError,need handler.
            HttpException err = (HttpException) e;
            code = err.code();
            message = err.getMessage();
        } else if (e instanceof RequestException) {
            //接口返回的错误码，见 GsonResponseBodyConverter
            code = ((RequestException) e).getStatusCode();
            message = e.getMessage();
        } else if (e instanceof SocketTimeoutException
                || e instanceof ConnectException
                || e instanceof UnknownHostException) {

            //给它一个负代码,数据其实设置固定的int字段为好
            code = -999;
            message = "网络异常，请检查后重试";


        } else if (e instanceof Exception) {
            //未知网络或者其他本地异常，不做处理了，记录本地错误日志即可
            code = -999;
            message = "未知错误";
        }
        LogUtil.logDebug("BaseStringObserver", Log.getStackTraceString(e));

        BaseResult<String> result = new BaseResult<>();
        result.setStatus(code);
        result.setMsg(message);
        dispatchStatus(code, result);
    }


    @Override
    public void onComplete() {

    }
}
