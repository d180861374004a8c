/*
 * Shows a dialog that collects a new invoice number pack and passes it to InvoiceMainViewModel.
 * newInstance attaches the view model, and onCreateView then inflates the binding once, fills the
 * two period radio buttons from the view model's date ranges and wires the input listeners. Editor
 * actions tidy the fields as the user moves through them: the begin and end numbers are
 * zero-padded to eight digits and the header is upper-cased. On save the dialog checks the chosen
 * period, the number range and the header before calling onAddNewNumberPack and closing.
 */
package com.cydelix.idelivery.store.invoice.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BasePromptDialog;
import com.cydelix.idelivery.store.databinding.DialogAddInvoiceNumberPackBinding;
import com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel;
import com.cydelix.idelivery.store.invoice.manager.InvoiceDateRange;
import com.cydelix.idelivery.store.utility.UiUtility;

public class InvoiceAddNumberpackDialog extends BasePromptDialog
{

	DialogAddInvoiceNumberPackBinding mBinding;
	InvoiceMainViewModel mViewModel;

	/**
	 * Holds the periods shown on rbDate1 and rbDate2, filled in initMonthPick and read again by
	 * the save button.
	 */
	InvoiceDateRange mInvoiceDateRange[];

	/**
	 * The view model is set on the instance directly, not through arguments, so every later step
	 * depends on the dialog having been built here.
	 */
	public static InvoiceAddNumberpackDialog newInstance(InvoiceMainViewModel viewModel)
	{
		InvoiceAddNumberpackDialog dialog = new InvoiceAddNumberpackDialog();
		dialog.setViewModel(viewModel);
		return dialog;
	}

	public void setViewModel(InvoiceMainViewModel viewModel)
	{
		this.mViewModel = viewModel;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState)
	{
		// The binding is built only once, so returning to this view reuses the same root and does
		// not add its listeners a second time.
		if (mBinding == null)
		{
			mBinding = DialogAddInvoiceNumberPackBinding.inflate(inflater);
			mBinding.setMainViewModel(mViewModel);
			// A click on the root that no child consumes dismisses the dialog without saving.
			mBinding.getRoot().setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					dismiss();
				}
			});

			setListner();

			initMonthPick();
		}
		return mBinding.getRoot();
	}

	public void onPickYear()
	{
	}

	public void initMonthPick()
	{
		// The view model must return at least two ranges, because only indexes 0 and 1 are read,
		// one for each radio button.
		mInvoiceDateRange = mViewModel.getInvoiceDateRange();
		mBinding.rbDate1.setText(mInvoiceDateRange[0].getDisplayText(getContext()));
		mBinding.rbDate2.setText(mInvoiceDateRange[1].getDisplayText(getContext()));
	}

	public void setListner()
	{
		TextView.OnEditorActionListener FousecActionListner = new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Only Done and Next actions are handled. Other actions return false and leave the
				// text unchanged.
				if ((actionId != EditorInfo.IME_ACTION_DONE
					&& actionId != EditorInfo.IME_ACTION_NEXT))
				{
					return false;
				}

				// When a key event comes with Shift held, the padding is skipped.
				if ((event != null && event.isShiftPressed()))
				{
					return false;
				}

				String content = v.getText().toString();
				// The number of zeros to prepend, for example "123" gives 8 - 3 = 5 and becomes
				// "00000123". Text of eight or more characters gives zero or less, so the loop
				// does not run.
				int length = 8 - content.length();
				for (int n = 0; n < length; n++)
				{
					content = "0" + content;
				}
				v.setText(content);
				// Returning false lets the default action, such as moving focus, still happen
				// after the text is rewritten.
				return false;
			}
		};
		mBinding.etBegin.setOnEditorActionListener(FousecActionListner);
		mBinding.etEnd.setOnEditorActionListener(FousecActionListner);
		mBinding.etHead.setOnEditorActionListener(new TextView.OnEditorActionListener()
		{
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				if ((actionId != EditorInfo.IME_ACTION_DONE
					&& actionId != EditorInfo.IME_ACTION_NEXT))
				{
					return false;
				}

				String content = v.getText().toString();
				// The text is set again only when upper-casing changes it, which keeps redundant
				// setText calls out of the edit field.
				if (!content.equals(content.toUpperCase()))
				{
					v.setText(content.toUpperCase());
				}

				return false;
			}
		});

		mBinding.btnSave.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				InvoiceDateRange set = null;

				// If rbDate2 is checked it wins, since it is tested second. If neither button is
				// checked the click does nothing.
				if (mBinding.rbDate1.isChecked())
				{
					set = mInvoiceDateRange[0];
				}

				if (mBinding.rbDate2.isChecked())
				{
					set = mInvoiceDateRange[1];
				}

				if (set == null)
				{
					return;
				}

				String year = set.getPeroidYear();
				String month = set.getPeroidMonth();
				// The header is upper-cased again here, because the editor listener only acts on
				// Done or Next.
				String header = mBinding.etHead.getText().toString().toUpperCase();
				String begin = mBinding.etBegin.getText().toString();
				String end = mBinding.etEnd.getText().toString();

				// The range is checked before the header, so when both are bad the user sees only
				// the range message.
				if (!isNumberBeginEndVvalid(begin, end))
				{
					UiUtility.showToast(getContext(), R.string.invoice_number_pack_error_begin_end);
					return;
				}

				if (!isHeaderValid(header))
				{
					UiUtility.showToast(getContext(), R.string.invoice_number_pack_error_enheader);
					return;
				}

				mViewModel.onAddNewNumberPack(year, month, header, begin, end);
				dismiss();
			}
		});
	}

	/**
	 * 比較end是否大於等於begin
	 * 
	 * @return true:correct
	 */
	boolean isNumberBeginEndVvalid(String begin, String end)
	{
		try
		{
			int beginInt = Integer.parseInt(begin);
			int endInt = Integer.parseInt(end);
			return (endInt >= beginInt);
		}
		catch (Exception e)
		{
			return false;
		}
	}

	boolean isHeaderValid(String header)
	{
		// Only the length is checked, after upper-casing by the caller. Any two characters pass,
		// digits included.
		if (header.length() == 2)
		{
			return true;
		}
		return false;
	}

	@Override
	protected int getThemeId()
	{
		return R.style.CustomDialogStyle;
	}
}
