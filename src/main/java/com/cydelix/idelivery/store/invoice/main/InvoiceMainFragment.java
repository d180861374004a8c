/*
 * Runs the invoice settings screen: a list of number packs, an enable switch and actions to add,
 * download or upload invoices and to change the warning count and store name. createViewModel
 * builds InvoiceMainViewModel, and onCreateView binds it to the layout together with the fragment,
 * then sets up the RecyclerView adapter and the switch. Row actions from InvoiceNumberPackAdapter
 * come back through its listener, either to open InvoiceListActivity or to confirm a removal.
 * Adding a pack and downloading invoices are both refused while the view model reports pending
 * uploads. The other actions show MaterialDialog prompts and pass the result to the view model or
 * to InvoiceManager.
 */
package com.cydelix.idelivery.store.invoice.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cydelix.idelivery.store.R;
import com.cydelix.idelivery.store.base.BaseFragment;
import com.cydelix.idelivery.store.base.BaseFragmentViewModel;
import com.cydelix.idelivery.store.databinding.FragmentInvoiceMainBinding;
import com.cydelix.idelivery.store.invoice.list.InvoiceListActivity;
import com.cydelix.idelivery.store.invoice.main.model.InvoiceNumberPackData;
import com.cydelix.idelivery.store.invoice.main.viewmodel.InvoiceMainViewModel;
import com.cydelix.idelivery.store.invoice.manager.InvoiceManager;
import com.cydelix.idelivery.store.utility.UiUtility;

/**
 * <pre>
 * 發票主菜單
 * 對於發票設定及發票號碼管理
 * </pre>
 */
public class InvoiceMainFragment extends BaseFragment
{

	private InvoiceMainViewModel mMainViewModel;
	private FragmentInvoiceMainBinding mBinding;

	private InvoiceNumberPackAdapter mAdapter;

	public static InvoiceMainFragment newInstance()
	{
		InvoiceMainFragment fragment = new InvoiceMainFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Nullable
	@Override
	protected <T extends BaseFragment> BaseFragmentViewModel createViewModel(
		@Nullable BaseFragmentViewModel.State state, T fragment)
	{
		// The fragment keeps its own InvoiceMainViewModel and returns null, so the base class
		// receives no BaseFragmentViewModel.
		mMainViewModel = new InvoiceMainViewModel(getContext());
		mMainViewModel.init();
		return null;
	}

	@Override
	protected void getExtras()
	{
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
		@Nullable Bundle savedInstanceState)
	{
		// Inflation and wiring happen only while mBinding is null, so a recreated view reuses the
		// earlier binding and its listeners.
		if (mBinding == null)
		{
			mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_invoice_main, container,
				false);
			mBinding.setMainViewmodel(mMainViewModel);

			// This gives the layout's binding expressions access to this fragment as well as to
			// the view model.
			mBinding.setFragment(this);

			initInvoiceNumberPack();

			initInvoiceEnableSetting();
			setupUnderline();
		}
		return mBinding.getRoot();
	}

	public void initInvoiceNumberPack()
	{
		LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
			false);
		// Item prefetch is turned off on this vertical, non-reversed layout manager.
		layoutManager.setItemPrefetchEnabled(false);

		// The adapter gets the same view model the layout is bound to.
		mAdapter = new InvoiceNumberPackAdapter(getContext(), mMainViewModel);

		mAdapter.setOnShowDetialListner(new InvoiceNumberPackAdapter.OnShowDetialListner()
		{
			@Override
			public void onShowNumberPackDetial(final InvoiceNumberPackData data)
			{
				InvoiceListActivity.start(InvoiceMainFragment.this, data);
			}

			@Override
			public void onRemoveNumberPack(final InvoiceNumberPackData data)
			{
				// Removal needs confirmation: only the OK button's callback calls
				// removeNumberPack. Cancel is given a null callback, so it only closes the prompt.
				UiUtility.showDialogTwoButton(getContext(), getString(R.string.dialog_title),
					getString(R.string.invoice_number_manager_chk_remove_message),
					getString(R.string.ok), new MaterialDialog.SingleButtonCallback()
					{
						@Override
						public void onClick(@NonNull MaterialDialog dialog,
							@NonNull DialogAction which)
						{
							mMainViewModel.removeNumberPack(data);
						}
					}, getString(R.string.cancel), null, null, null);
			}
		});

		mBinding.rvList.setLayoutManager(layoutManager);

		mBinding.rvList.setAdapter(mAdapter);
	}

	public void initInvoiceEnableSetting()
	{
		// Every change of the checked state goes straight to the view model, including changes
		// made in code, because the listener does not tell them apart from user taps.
		mBinding.swEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				mMainViewModel.setSettingEnable(isChecked);
			}
		});
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected void trackPage()
	{
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		return super.onOptionsItemSelected(item);
	}

	public void showInvoiceAddDialog()
	{
		// The dialog shares this fragment's view model, so a pack saved there arrives through
		// onAddNewNumberPack. It is shown with an empty tag.
		InvoiceAddNumberpackDialog.newInstance(mMainViewModel)
			.show(getFragmentManager(), "");
	}

	public void onAddNumberPack()
	{
		// Any positive pending-upload count blocks the action and shows a one-button notice. The
		// add dialog opens only at zero or below.
		if (mMainViewModel.getUploadCount() > 0)
		{
			UiUtility.showDialogOneButton(getContext(), getString(R.string.dialog_title),
				getString(R.string.invoice_function_need_upload), getString(R.string.ok), null, null, null,
				false);
			return;
		}

		showInvoiceAddDialog();
	}

	public void onDownloadValidInvoice()
	{
		// The same pending-upload guard as onAddNumberPack, applied before fetching every number
		// pack.
		if (mMainViewModel.getUploadCount() > 0)
		{
			UiUtility.showDialogOneButton(getContext(), getString(R.string.dialog_title),
				getString(R.string.invoice_function_need_upload), getString(R.string.ok), null, null, null,
				false);
			return;
		}

		mMainViewModel.onGetAllInvoiceNumberPacks();
	}

	public void onChangeWarningCount()
	{
		// The input accepts digits only, and the length is limited to 1 to 5 characters, with
		// out-of-range input shown in the accent color. Five digits at most (99999) always fits in
		// an int.
		new MaterialDialog.Builder(getContext()).title(R.string.invoice_warning_input_title)
			.inputType(InputType.TYPE_CLASS_NUMBER)
			.inputRangeRes(1, 5, R.color.color_accent)
			.input(R.string.invoice_warning_input_hint, 0, new MaterialDialog.InputCallback()
			{
				@Override
				public void onInput(MaterialDialog dialog, CharSequence input)
				{
					try
					{
						// Text that will not parse is dropped in the catch, and the warning count
						// keeps its old value.
						int count = Integer.parseInt(input.toString());
						mMainViewModel.setWarningCount(count);
					}
					catch (Exception e)
					{
					}
				}
			})
			.negativeText(R.string.cancel)
			.show();
	}

	public void onUploadInvoices()
	{
		// Uploading starts only after the user confirms with OK.
		new MaterialDialog.Builder(getContext()).title(R.string.dialog_title)
			.content(R.string.invoice_add_numberpack_check_upload)
			.positiveText(R.string.ok)
			.onPositive(new MaterialDialog.SingleButtonCallback()
			{
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
				{
					mMainViewModel.uploadInvoiceDatas();
				}
			})
			.negativeText(R.string.cancel)
			.show();
	}

	public void onChangeStoreName()
	{
		new MaterialDialog.Builder(getContext()).title(R.string.invoice_base_header_identify_name)
			.inputType(InputType.TYPE_CLASS_TEXT)
			.input(R.string.invoice_warning_identify_name_input_hint, 0, new MaterialDialog.InputCallback()
			{
				// The input callback is left empty because the text is read in onPositive instead.
				@Override
				public void onInput(MaterialDialog dialog, CharSequence input)
				{
				}
			})
			.positiveText(R.string.ok)
			.negativeText(R.string.cancel)
			.onPositive(new MaterialDialog.SingleButtonCallback()
			{
				@Override
				public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
				{
					String inputString = dialog.getInputEditText().getText().toString();
					// The name is stored first and then read back from InvoiceManager, so the
					// screen shows the stored value rather than the raw input.
					InvoiceManager.ins().setIdentiferName(inputString);
					mMainViewModel.displayIdentifierName.set(InvoiceManager.ins().getIdentifierName());
				}
			})
			.show();
	}

	public void setupUnderline()
	{
	}
}
