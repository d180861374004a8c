/*
 * Bottom dialog where the user picks order filters: take method, creation-time range,
 * take-meal-time range, and start and end dates. It binds to the finder view model passed into
 * newInstance. Each checkbox group is made single-choice. applySetting reads the current
 * checkboxes and date texts and hands them to the view model in one apply call. The owning
 * fragment must call applySetting before dismissing if the choices are to take effect.
 */
package com.cydelix.idelivery.store.orderfinder.list;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.app.Constants;
import com.cydelix.idelivery.store.base.BasePromptDialog;
import com.cydelix.idelivery.store.databinding.LayoutOrderFinderConditionBinding;
import com.cydelix.idelivery.store.orderfinder.list.viewmodel.OrderFinderViewModel;
import com.cydelix.idelivery.store.utility.UiUtility;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderFinderPickDialog extends BasePromptDialog
{
    LayoutOrderFinderConditionBinding mBinding;
    OrderFinderViewModel mFinderViewModel;

    @Override
    protected void getExtras() {

    }

    /**
     * The view model is set through a setter, not fragment arguments, so it must be supplied here
     * before the view is created.
     */
    public static OrderFinderPickDialog newInstance(OrderFinderViewModel orderFinderViewModel)
    {
        OrderFinderPickDialog dialog = new OrderFinderPickDialog();
        dialog.setOrderFinderViewModel(orderFinderViewModel);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Adds the translucent status-bar flag to the window.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The binding is built once and reused if the view is requested again.
        if (mBinding == null)
        {
            mBinding = LayoutOrderFinderConditionBinding.inflate(inflater);
            mBinding.setModel(mFinderViewModel);

            // Tapping anywhere on the root layout closes the dialog without applying the settings.
            mBinding.getRoot().setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { dismiss();  } });

            UiUtility.setTextUnderline(mBinding.tvStartTime);
            UiUtility.setTextUnderline(mBinding.tvEndTime);

            setupPickGroup();
            setupDatePick();
        }

        return mBinding.getRoot();
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    protected int getThemeId()
    {
        return R.style.SlideUpDialogStyle;
    }

    private void setupPickGroup()
    {
        setupCheck(mBinding.rgTakeMealTime);
        setupCheck(mBinding.rgCreateTime);
        setupCheck(mBinding.rgTakeMethod);
    }

    private void setupDatePick()
    {
        startPickStartDate(mBinding.tvStartTime);
        startPickStartDate(mBinding.tvEndTime);
    }

    /**
     * Makes the direct CheckBox children of the group act like radio buttons, except that
     * unchecking the current one leaves none selected. Non-checkbox children are skipped.
     */
    private void setupCheck(ViewGroup viewGroup)
    {
            final List<CheckBox> list = new ArrayList<>();

            for (int i = 0; i < viewGroup.getChildCount(); i++)
            {
                View v = viewGroup.getChildAt(i);
                if(v instanceof CheckBox)
                {
                    final CheckBox cb = (CheckBox) v;
                    list.add(cb);

                    cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                    {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                        {
                            // Unchecking does nothing to the others, and setChecked(false) on them
                            // fires this listener again with false, which returns here.
                            if(!isChecked)
                                return;

                            for(int index = 0; index < list.size(); index++)
                            {
                                CheckBox otherCB = list.get(index);
                                if(otherCB != buttonView)
                                    otherCB.setChecked(false);
                            }
                        }
                    });
                }
            }
    }

    /**
     * Later checks win if more than one box is checked. With none checked, the result stays None.
     */
    private Constants.OrderTakeMethod getTakeMethod()
    {
        Constants.OrderTakeMethod takeMethod = Constants.OrderTakeMethod.None;

        if(mBinding.cbTakeMothod1.isChecked())
        {
            takeMethod = Constants.OrderTakeMethod.Delivery;
        }

        if(mBinding.cbTakeMothod2.isChecked())
        {
            takeMethod = Constants.OrderTakeMethod.Takeout;
        }

        return takeMethod;
    }

    /**
     * Same precedence as the take method: the last checked box decides, and None means no
     * creation-time filter was picked.
     */
    private OrderFinderViewModel.CreateTimeType getCreateTime()
    {
        OrderFinderViewModel.CreateTimeType createTimeType = OrderFinderViewModel.CreateTimeType.None;

        if(mBinding.cbCreateTime1.isChecked())
        {
            createTimeType = OrderFinderViewModel.CreateTimeType.Before30Days;
        }

        if(mBinding.cbCreateTime2.isChecked())
        {
            createTimeType = OrderFinderViewModel.CreateTimeType.Before15Days;
        }

        if(mBinding.cbCreateTime3.isChecked())
        {
            createTimeType = OrderFinderViewModel.CreateTimeType.Today;
        }

        return createTimeType;
    }


    private OrderFinderViewModel.TakeMealTimeType getTakeMealTime()
    {
        OrderFinderViewModel.TakeMealTimeType takeMealTimeType = OrderFinderViewModel.TakeMealTimeType.None;

        if(mBinding.cbTakeMealTime1.isChecked())
        {
            takeMealTimeType = OrderFinderViewModel.TakeMealTimeType.Today;
        }

        if(mBinding.cbTakeMealTime2.isChecked())
        {
            takeMealTimeType = OrderFinderViewModel.TakeMealTimeType.Future15Days;
        }

        if(mBinding.cbTakeMealTime3.isChecked())
        {
            takeMealTimeType = OrderFinderViewModel.TakeMealTimeType.Future30Days;
        }

        return takeMealTimeType;
    }

    /**
     * Reads the date texts as displayed, so they carry whatever showPickDateView last wrote in
     * yyyy-MM-dd form.
     */
    public void applySetting()
    {
        Constants.OrderTakeMethod takeMethod = getTakeMethod();
        OrderFinderViewModel.CreateTimeType createTimeType = getCreateTime();
        OrderFinderViewModel.TakeMealTimeType takeMealTimeType = getTakeMealTime();
        String startDate = mBinding.tvStartTime.getText().toString();
        String endDate = mBinding.tvEndTime.getText().toString();

        mFinderViewModel.apply(takeMethod, createTimeType, takeMealTimeType, startDate, endDate);
    }

    /**
     * Shows the picker through the activity's fragment manager; any failure while showing it is
     * only printed.
     */
    public void showDatePicker(int iYear, int iMonth, int iDay, DatePickerDialog.OnDateSetListener listener)
    {
        try
        {
            DatePickerDialog.newInstance(listener, iYear, iMonth, iDay).show(getActivity().getFragmentManager(), "showDatePicker");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this attaches the picker to whichever text view is passed in; it is used
     * for both start and end dates.
     */
    public void startPickStartDate(final TextView tvDate)
    {
        tvDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                showPickDateView(tvDate);
            }
        });
    }

    /**
     * Opens the picker at the date in the text view, or at today if that text does not parse as
     * yyyy-MM-dd. The chosen date is written back in the same format.
     */
    public void showPickDateView(final TextView tvDate)
    {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        final Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        try
        {
            // On a parse failure, the exception is printed and the year, month and day from today
            // are kept.
            c.setTime(sdf.parse(tvDate.getText().toString()));
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        showDatePicker(year, month, day, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth)
            {
                // Months are zero-based on both sides, so a month index of 2 is formatted as 03 in
                // the text.
                c.set(year, monthOfYear, dayOfMonth);
                String date = sdf.format(c.getTime());
                tvDate.setText(date);
            }
        });

    }

    public void setOrderFinderViewModel(OrderFinderViewModel mFinderViewModel) {
        this.mFinderViewModel = mFinderViewModel;
    }
}
