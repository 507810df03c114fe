/*
 * Runs a sign-in calendar: signed dates are loaded from local storage into a list, handed to a
 * shared date manager, and drawn as a flag image on marked days of the current month. Picking
 * exactly one date that is today shows success, sends a sign request and a status request, appends
 * the date, saves the list and redraws the calendar. Server replies are only logged, so the local
 * list changes whatever the server answers. initData must run before initView, because
 * setupDatePicker reads signedDates.
 */
package com.welbelio.oklcs.mvp.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.log.Logger;
import app.ui.binding.ActivitySignInBinding;
import app.net.ApiManager;

import com.welbelio.oklcs.R;
import com.welbelio.oklcs.base.BaseBean;
import com.welbelio.oklcs.bean.SignBean;
import com.welbelio.oklcs.util.DateUtil;
import com.welbelio.oklcs.util.SignInStore;
import com.welbelio.oklcs.util.ToastUtil;
import com.welbelio.oklcs.util.UserInfoStore;
import com.genialsir.projectplanner.mvp.view.BaseMvpActivity;
import com.wsg.mysign.mydatepicker.DPDecor;
import com.wsg.mysign.mydatepicker.DatePicker;
import com.wsg.mysign.mydatepicker.DatePicker2;
import com.wsg.mysign.mydatepicker.SignDateManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 签到中心
 */
public class SignInActivity extends BaseMvpActivity {

    private ActivitySignInBinding binding;
    /**
     * Never null after initData: an absent stored list becomes an empty one.
     */
    private List<String> signedDates;

    @Override
    public void initPresenter() {

    }

    @Override
    protected View createContentView() {
        binding = ActivitySignInBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 从本地保存获取签到的数据, 空则create,不等空则赋值
        signedDates = SignInStore.getInstance().getSignInData();
        if (signedDates == null) {
            signedDates = new ArrayList<>();
        }
    }

    @Override
    protected void initView() {
        setupDatePicker();
    }

    private void setupDatePicker() {
        Logger.log("signInSet List is " + signedDates);
        SignDateManager.getInstance().setSignedDates(signedDates);

        DatePicker2 datePicker = binding.datePicker;
        datePicker.setFestivalDisplay(true);
        datePicker.setHolidayDisplay(true);
        datePicker.setDeferredDisplay(true);


        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based while setDate takes 1 to 12, so March gives 2 + 1 = 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        datePicker.setDate(year, month);

        datePicker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecor(Canvas canvas, Rect rect, Paint paint) {
                paint.setColor(Color.RED);
                paint.setAntiAlias(true);

                // The flag is opened and decoded on each decor draw call, and the stream is closed
                // right after decoding; a close failure is ignored since the bitmap is already
                // built.
                InputStream flagStream = getResources().openRawResource(R.mipmap.ic_sign_flag);
                Bitmap bmp = BitmapFactory.decodeStream(flagStream);
                try {
                    flagStream.close();
                } catch (IOException ignored) {
                }
                // Centers the flag in the day cell: for a cell centered at (50, 40) and a 20 by 16
                // bitmap, the top-left corner goes to (40, 32).
                canvas.drawBitmap(bmp, rect.centerX() - bmp.getWidth() / 2f, rect.centerY() - bmp.getHeight() / 2f, paint);
            }

        });


        datePicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(List<String> selectedDates) {
                // Three cases by count: more than one date is refused, exactly one must be today,
                // and none asks the user to pick a date.
                if (selectedDates.size()>1){
                    ToastUtil.showSingleToast("只能签到一天哦");
                }else {
                    if (selectedDates.size()>0){
                        if (!DateUtil.isToday(selectedDates.get(0))){
                            ToastUtil.showSingleToast("只能签到当天哦");
                        }else {
                            // Success is shown before either request returns, since both replies
                            // are only logged.
                            ToastUtil.showToast("签到成功");
                            requestSign();
                            requestSignRecord();
                            // No duplicate check: signing today again adds the same date a second
                            // time to the saved list.
                            signedDates.addAll(selectedDates);
                            SignInStore.getInstance().saveSignInData(signedDates);
                            // Runs after the save so the calendar redraws from the updated list.
                            refreshSignState();
                        }
                    }else {
                        ToastUtil.showSingleToast("请选择签到日期");
                    }

                }

            }
        });
    }
    //签到
    private void requestSign() {
        // Reads the user id at call time from the stored user info; the reply data is only written
        // to the debug log.
        String userid = UserInfoStore.getInstance().getUserInfo().getUserid();
        ApiManager.getInstance()
                .sign(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<SignBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<SignBean> bean) {
                        Log.d("reqSign","reqSign onNext is "+bean.getData());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.d("reqSign","reqSign onError is "+e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    //获取签到情况
    private void requestSignRecord() {
        // Same pattern as requestSign, with a status request whose string data is only logged.
        String userid = UserInfoStore.getInstance().getUserInfo().getUserid();
        ApiManager.getInstance()
                .getSignStatus(userid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<String> bean) {

                        Log.d("reqSignRecord","reqSignRecord onNext is "+bean.getData());

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                        Log.d("reqSignRecord","reqSignRecord onError is "+e);
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    @Override
    protected void initListener() {

    }

    private void refreshSignState() {
        // Clears the manager before setting the full list again, then invalidate asks the picker
        // to redraw so the new flag appears.
        SignDateManager.getInstance().clearDates();
        SignDateManager.getInstance().setSignedDates(signedDates);
        binding.datePicker.invalidate();
    }
}
