/*
 * Shows a three-step verification flow in which a ViewPager holds the basic, work and bank info
 * fragments, while three step labels and a progress bar mirror the current step. initSteps builds
 * the pager and applies the step-one look. The view model's steps data supplies the label titles
 * and can jump straight to the last step. Any int posted on the "steps" event bus key drives
 * updateSteps, which restyles the labels, sets the progress and moves the pager. updateSteps turns
 * the pager, so initSteps must have set its adapter first.
 */
package com.ixrivio.cash.bl.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.ixrivio.cash.bl.R;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ixrivio.cash.mvvm.base.BaseActivity;
import com.ixrivio.cash.bl.viewmodel.CertificationStepsViewModel;

import app.binding.adapter.FragmentTabAdapter;
import app.ui.binding.CertificationStepsBinding;
import app.ui.fragment.BankInfoFragment;
import app.ui.fragment.BasicInfoFragment;
import app.ui.fragment.WorkInfoFragment;

public class AuditStepsActivity extends BaseActivity<CertificationStepsBinding, CertificationStepsViewModel> {

    /**
     * Holds the three step fragments in page order 0, 1, 2 and is created in initSteps.
     */
    public FragmentTabAdapter stepsPagerAdapter;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_certification_steps;
    }

    @Override
    public int getBindingVariable() {
        return 5;
    }

    @Override
    public void initData() {
        super.initData();
        // The steps request is started before the pager is built, and its result is applied by the
        // stepsLiveData observer.
        viewModel.loadSteps();
        initSteps();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        binding.logoImage.setOnClickListener(v -> finish());

        viewModel.stepsLiveData.observe(this, stepsResult -> {
            // Only the first three entries map to labels, so further entries are ignored, and an
            // empty title keeps the label's current text.
            for (int i = 0; i < stepsResult.list.size(); i++) {
                if (i == 0 && !TextUtils.isEmpty(stepsResult.list.get(i).title)) {
                    binding.stepOneText.setText(stepsResult.list.get(i).title);
                }
                if (i == 1 && !TextUtils.isEmpty(stepsResult.list.get(i).title)) {
                    binding.stepTwoText.setText(stepsResult.list.get(i).title);
                }
                if (i == 2 && !TextUtils.isEmpty(stepsResult.list.get(i).title)) {
                    binding.stepThreeText.setText(stepsResult.list.get(i).title);
                }
            }
            // An isPass of exactly "1" jumps the pager to page 2 without animation, and
            // updateSteps(2) marks all three labels as active.
            if (!TextUtils.isEmpty(stepsResult.isPass) && TextUtils.equals("1", stepsResult.isPass)) {
                binding.viewPager.setCurrentItem(2, false);
                updateSteps(2);
            }
        });
    }

    public final void initSteps() {
        // The order of these adds fixes what positions 0, 1 and 2 mean for updateSteps and for
        // values posted on the event bus.
        stepsPagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        stepsPagerAdapter.addFragment(BasicInfoFragment.newInstance());
        stepsPagerAdapter.addFragment(WorkInfoFragment.newInstance());
        stepsPagerAdapter.addFragment(BankInfoFragment.newInstance());
        binding.viewPager.setAdapter(stepsPagerAdapter);
        binding.stepOneText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.stepOneText.setSolid(Color.parseColor("#FC700B"));

        binding.stepTwoText.setTextColor(Color.parseColor("#999999"));
        binding.stepTwoText.setSolid(Color.parseColor("#002EA146"));

        binding.stepThreeText.setTextColor(Color.parseColor("#999999"));
        binding.stepThreeText.setSolid(Color.parseColor("#002EA146"));

        // The starting look matches updateSteps(0), and the progress bar only displays progress,
        // taking no touch or focus.
        binding.progressBar.setProgress(15);
        binding.progressBar.setClickable(false);
        binding.progressBar.setEnabled(false);
        binding.progressBar.setFocusable(false);

        // The subscription is tied to this activity's lifecycle, and a post of 0, 1 or 2 on the
        // "steps" key restyles the labels and turns the pager.
        LiveEventBus.get("steps", int.class).observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer position) {
                updateSteps(position);
            }
        });
    }

    /**
     * Each step up to position gets the active pair (#FFFFFF text on #FC700B), later steps get the
     * other pair, and progress becomes 15, 50 or 100. For example, position 1 gives progress 50
     * with steps one and two active and step three not. Values outside 0 to 2 skip the restyling
     * but are still passed to setCurrentItem.
     */
    public final void updateSteps(Integer position) {
        if (position == 0) {
            binding.progressBar.setProgress(15);
            binding.stepOneText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stepOneText.setSolid(Color.parseColor("#FC700B"));

            binding.stepTwoText.setTextColor(Color.parseColor("#999999"));
            binding.stepTwoText.setSolid(Color.parseColor("#002EA146"));

            binding.stepThreeText.setTextColor(Color.parseColor("#999999"));
            binding.stepThreeText.setSolid(Color.parseColor("#002EA146"));

        } else if (position == 1) {
            binding.progressBar.setProgress(50);

            binding.stepOneText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stepOneText.setSolid(Color.parseColor("#FC700B"));

            binding.stepTwoText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stepTwoText.setSolid(Color.parseColor("#FC700B"));

            binding.stepThreeText.setTextColor(Color.parseColor("#999999"));
            binding.stepThreeText.setSolid(Color.parseColor("#002EA146"));

        } else if (position == 2) {
            binding.progressBar.setProgress(100);

            binding.stepOneText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stepOneText.setSolid(Color.parseColor("#FC700B"));

            binding.stepTwoText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stepTwoText.setSolid(Color.parseColor("#FC700B"));

            binding.stepThreeText.setTextColor(Color.parseColor("#FFFFFF"));
            binding.stepThreeText.setSolid(Color.parseColor("#FC700B"));
        }
        binding.viewPager.setCurrentItem(position, false);
    }
}
