/*
 * Turns an inflated layout into its generated binding object and translates between layout tags,
 * layout ids and variable ids for the data-binding runtime. getDataBinder converts the resource
 * layout id to a local key through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the single string that layout accepts, and only then constructs the binding. getLayoutId runs
 * the other way, from tag to layout id, through LAYOUT_ID_BY_TAG, and convertBrIdToString names
 * variable ids through BR_NAMES. All three tables are static, filled by static blocks when the
 * class loads and only read afterwards.
 */
package app.binding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BankInfoBindingImpl;
import app.ui.binding.BasicInfoBindingImpl;
import app.ui.binding.CertificationStepsBindingImpl;
import app.ui.binding.CreditScoreBindingImpl;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.LoanListBinding;
import app.ui.binding.LuancerBindingImpl;
import app.ui.binding.MainBinding2;
import app.ui.binding.MeBinding;
import app.ui.binding.OpinionBinding;
import app.ui.binding.PayFailBindingImpl;
import app.ui.binding.PayFreeBinding;
import app.ui.binding.PayScoreBinding;
import app.ui.binding.PayWebBindingImpl;
import app.ui.binding.ProductAllBindingImpl;
import app.ui.binding.ProductH5BindingImpl;
import app.ui.binding.RelativeSuperTextBinding;
import app.ui.binding.SigninBindingImpl;
import app.ui.binding.WaitBindingImpl;
import app.ui.binding.WorkInfoBinding;

import com.ixrivio.cash.bl.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layout resource ids to their binding classes. Each layout gets a small local key from 1 to
 * 20, and the switch in getDataBinder works on those keys.
 */
public class ViewDataBinderMapper extends DataBinderMapper {
  /**
   * Local keys start at 1, not 0, because SparseIntArray.get returns 0 for an id it does not hold,
   * and getDataBinder treats only a key above 0 as one of its layouts.
   */
  private static final int LAYOUT_ACTIVITYALLPRODUCT = 1;

  private static final int LAYOUT_ACTIVITYCERTIFICATIONSTEPS = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLUANCER = 4;

  private static final int LAYOUT_ACTIVITYMAIN = 5;

  private static final int LAYOUT_ACTIVITYOPINION = 6;

  private static final int LAYOUT_ACTIVITYPAYFREE = 7;

  private static final int LAYOUT_ACTIVITYPAYSCORE = 8;

  private static final int LAYOUT_ACTIVITYPAYTACKLEF = 9;

  private static final int LAYOUT_ACTIVITYPAYWEB = 10;

  private static final int LAYOUT_ACTIVITYPRODUCTH5 = 11;

  private static final int LAYOUT_ACTIVITYSCORE = 12;

  private static final int LAYOUT_ACTIVITYWAIT = 13;

  private static final int LAYOUT_DIALOGTIP = 14;

  private static final int LAYOUT_FRAGMENTBANKINFO = 15;

  private static final int LAYOUT_FRAGMENTBASICINFO = 16;

  private static final int LAYOUT_FRAGMENTHOME = 17;

  private static final int LAYOUT_FRAGMENTLOAN = 18;

  private static final int LAYOUT_FRAGMENTMINE = 19;

  /**
   * The highest key, 20, equals the number of layouts, which is also the initial capacity given to
   * the lookup tables below.
   */
  private static final int LAYOUT_FRAGMENTWORKINFO = 20;

  /**
   * Keyed by R.layout resource id and valued by local key; it is filled in the static block below,
   * and within this class only getDataBinder reads it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // The table is filled once when the class loads, before any call to getDataBinder can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_product, LAYOUT_ACTIVITYALLPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_certification_steps, LAYOUT_ACTIVITYCERTIFICATIONSTEPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_luancer, LAYOUT_ACTIVITYLUANCER);
        // activity_main takes key 5; the switch in getDataBinder, not the class names, decides
        // which binding class each key builds, here MainBinding2.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_opinion, LAYOUT_ACTIVITYOPINION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_free, LAYOUT_ACTIVITYPAYFREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_score, LAYOUT_ACTIVITYPAYSCORE);
        // Key 9, for activity_pay_tackle_f, is paired in the switch with PayFailBindingImpl.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_tackle_f, LAYOUT_ACTIVITYPAYTACKLEF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_web, LAYOUT_ACTIVITYPAYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_h5, LAYOUT_ACTIVITYPRODUCTH5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score, LAYOUT_ACTIVITYSCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wait, LAYOUT_ACTIVITYWAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tip, LAYOUT_DIALOGTIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bank_info, LAYOUT_FRAGMENTBANKINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basic_info, LAYOUT_FRAGMENTBASICINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loan, LAYOUT_FRAGMENTLOAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_work_info, LAYOUT_FRAGMENTWORKINFO);
  }
  /**
   * Returns a new one-element list holding the data-binding library's base adapters mapper, so the
   * runtime can also consult that mapper; a fresh instance is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
  /**
   * Example: R.layout.fragment_home looks up key 17, the root tag must equal
   * "layout/fragment_home_0", and a HomeBindingImpl over the view is returned. A layout id absent
   * from the table gives key 0 and the method returns null without reading the view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so any known layout whose root has no tag fails with
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag: "layout/", the layout name, then "_0". Any other tag for a
      // known layout throws IllegalArgumentException naming the layout and the tag received, so a
      // mismatched view fails at once rather than being wrapped in the wrong binding.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLPRODUCT: {
          if("layout/activity_all_product_0".equals(tag)) {
            return new ProductAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCERTIFICATIONSTEPS: {
          if("layout/activity_certification_steps_0".equals(tag)) {
            return new CertificationStepsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_certification_steps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new SigninBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLUANCER: {
          if("layout/activity_luancer_0".equals(tag)) {
            return new LuancerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_luancer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPINION: {
          if("layout/activity_opinion_0".equals(tag)) {
            return new OpinionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_opinion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYFREE: {
          if("layout/activity_pay_free_0".equals(tag)) {
            return new PayFreeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSCORE: {
          if("layout/activity_pay_score_0".equals(tag)) {
            return new PayScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYTACKLEF: {
          if("layout/activity_pay_tackle_f_0".equals(tag)) {
            return new PayFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_tackle_f is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYWEB: {
          if("layout/activity_pay_web_0".equals(tag)) {
            return new PayWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRODUCTH5: {
          if("layout/activity_product_h5_0".equals(tag)) {
            return new ProductH5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_product_h5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORE: {
          if("layout/activity_score_0".equals(tag)) {
            return new CreditScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWAIT: {
          if("layout/activity_wait_0".equals(tag)) {
            return new WaitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if("layout/dialog_tip_0".equals(tag)) {
            return new RelativeSuperTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBANKINFO: {
          if("layout/fragment_bank_info_0".equals(tag)) {
            return new BankInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bank_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASICINFO: {
          if("layout/fragment_basic_info_0".equals(tag)) {
            return new BasicInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_basic_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new HomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOAN: {
          if("layout/fragment_loan_0".equals(tag)) {
            return new LoanListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new MeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKINFO: {
          if("layout/fragment_work_info_0".equals(tag)) {
            return new WorkInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_work_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from the lookup table, since each key from 1 to 20 has a
    // case that returns or throws.
    return null;
  }

  /**
   * Returns null for a null or empty array. For a known layout it reads only the first view's tag
   * and throws RuntimeException if it is null; past that check it returns null for every layout,
   * since no case here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown layout id gives key 0 and skips the tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The root tag of each layout, as written in its file, mapped to that layout's id.
   */
  private static final HashMap<String, Integer> LAYOUT_ID_BY_TAG = new HashMap<String, Integer>(20);

  static {
    // Holds the same twenty layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings
    // getDataBinder compares; adding a layout means updating the key constants, both tables and
    // the switch together, or the two lookup directions disagree.
    LAYOUT_ID_BY_TAG.put("layout/activity_all_product_0", R.layout.activity_all_product);
    LAYOUT_ID_BY_TAG.put("layout/activity_certification_steps_0", R.layout.activity_certification_steps);
    LAYOUT_ID_BY_TAG.put("layout/activity_login_0", R.layout.activity_login);
    LAYOUT_ID_BY_TAG.put("layout/activity_luancer_0", R.layout.activity_luancer);
    LAYOUT_ID_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
    LAYOUT_ID_BY_TAG.put("layout/activity_opinion_0", R.layout.activity_opinion);
    LAYOUT_ID_BY_TAG.put("layout/activity_pay_free_0", R.layout.activity_pay_free);
    LAYOUT_ID_BY_TAG.put("layout/activity_pay_score_0", R.layout.activity_pay_score);
    LAYOUT_ID_BY_TAG.put("layout/activity_pay_tackle_f_0", R.layout.activity_pay_tackle_f);
    LAYOUT_ID_BY_TAG.put("layout/activity_pay_web_0", R.layout.activity_pay_web);
    LAYOUT_ID_BY_TAG.put("layout/activity_product_h5_0", R.layout.activity_product_h5);
    LAYOUT_ID_BY_TAG.put("layout/activity_score_0", R.layout.activity_score);
    LAYOUT_ID_BY_TAG.put("layout/activity_wait_0", R.layout.activity_wait);
    LAYOUT_ID_BY_TAG.put("layout/dialog_tip_0", R.layout.dialog_tip);
    LAYOUT_ID_BY_TAG.put("layout/fragment_bank_info_0", R.layout.fragment_bank_info);
    LAYOUT_ID_BY_TAG.put("layout/fragment_basic_info_0", R.layout.fragment_basic_info);
    LAYOUT_ID_BY_TAG.put("layout/fragment_home_0", R.layout.fragment_home);
    LAYOUT_ID_BY_TAG.put("layout/fragment_loan_0", R.layout.fragment_loan);
    LAYOUT_ID_BY_TAG.put("layout/fragment_mine_0", R.layout.fragment_mine);
    LAYOUT_ID_BY_TAG.put("layout/fragment_work_info_0", R.layout.fragment_work_info);
  }

  /**
   * Names of the variable ids that the bindings' setVariable accept. Id 1 is also moneyAdapter and
   * id 3 moneyLayoutManager in activity_pay_free.
   */
  private static final SparseArray<String> BR_NAMES = new SparseArray<String>(6);

  static {
    // Ids run 0 to 5 with no gaps, so any negative id or id above 5 has no name here.
    BR_NAMES.put(0, "_all");
    BR_NAMES.put(1, "adapter");
    BR_NAMES.put(2, "termAdapter");
    BR_NAMES.put(3, "layoutManager");
    BR_NAMES.put(4, "termLayoutManager");
    BR_NAMES.put(5, "viewModel");
  }

  /**
   * Example: "layout/activity_wait_0" gives R.layout.activity_wait, while
   * "layout/activity_wait_1", any other unlisted tag, or null gives 0 instead of throwing.
   */
  @Override
  public int getLayoutId(String tag) {
    // The Integer is checked before unboxing because HashMap.get returns null for a missing key,
    // and unboxing that null would throw NullPointerException.
    Integer layoutId = tag == null ? null : LAYOUT_ID_BY_TAG.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * SparseArray.get returns null for an id it does not hold, so ids outside 0 to 5 come back as
   * null.
   */
  @Override
  public String convertBrIdToString(int brId) {
    return BR_NAMES.get(brId);
  }
}
