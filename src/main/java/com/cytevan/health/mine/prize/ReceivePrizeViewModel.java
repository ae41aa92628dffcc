/*
 * Holds the prize-claim form's bindable text and runs the 120-second countdown that follows a
 * request for a phone verification code. A java.util.Timer ticks once per second on its own
 * thread. Each tick is posted through a Handler, so setCountDownOn and setCountDownOff change the
 * observable fields on the Handler's thread. The timer field also serves as the running flag: it
 * is non-null only while a countdown is active, and onDestroy cancels it.
 */
package com.cytevan.health.mine.prize;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Handler;

import com.cytevan.health.R;
import com.cytevan.health.base.viewmodel.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class ReceivePrizeViewModel extends BaseViewModel<Object, ReceivePrizeNavigator> {

    public final ObservableField<String> phoneCodeText = new ObservableField<>();
    public final ObservableField<String> phoneString = new ObservableField<>();
    public final ObservableField<String> phoneCodeString = new ObservableField<>();
    public final ObservableBoolean phoneCodeColorObservable = new ObservableBoolean(true);

    private WeakReference<ReceivePrizeNavigator> navigator;

    /**
     * Created with the looper of the constructing thread, so timer ticks are posted here instead
     * of touching bindings from the timer thread.
     */
    private Handler handler=new Handler();
    //定时的时间
    private  int timeLength=120;

    private Timer timer;

    private Context context;

    public ReceivePrizeViewModel(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void start(Object var) {
        phoneCodeText.set(context.getResources().getString(R.string.send_verification_code));
    }

    @Override
    public void setNavigator(ReceivePrizeNavigator navigator) {
        this.navigator = new WeakReference<>(navigator);
    }

    public void receivePrizeClick(){

    }


    /**
     * A tap while a countdown runs is ignored. Trace: the first tick fires at once and shows 120,
     * and later ticks show 119 down to 1. The tick that shows 1 leaves timeLength at 0. That
     * resets it to 120, switches to the resend label and cancels both the task and the timer, so
     * 120 values appear over about two minutes.
     */
    public void getPhoneCodeClick(){
        if(timer!=null){
            return;
        }
        TimerTask timertask=new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    setCountDownOn();
                    if(timeLength<1){
                        timeLength=120;
                        setCountDownOff();
                        cancel();
                        if(timer!=null){
                            timer.cancel();
                            timer=null;
                        }
                    }
                });
            }
        };
        timer=new Timer();
        timer.schedule(timertask,0,1000);
    }

    public void setCountDownOn() {
        phoneCodeColorObservable.set(false);
        // Post-decrement: the label shows the current value, and the next tick shows one less.
        phoneCodeString.set(context.getString(R.string.count_down, timeLength--));
    }

    public void setCountDownOff() {
        phoneCodeColorObservable.set(true);
        phoneCodeString.set(context.getString(R.string.resend_verification_code));
    }

    @Override
    public void onDestroy() {
        if(timer!=null){
            timer.cancel();
            timer=null;
        }
    }
}
