/*
 * Maps between three kinds of keys for data-bound layouts. A layout resource id picks the binding
 * class whose static bind wraps an already-built root view. A layout tag string of the form
 * layout/<name>_0 resolves to that same layout id. A small integer resolves to a property name in
 * a fixed table. getLayoutId and getDataBinder cover the same layouts, so a tag can be turned into
 * an id and the id then into a binding. An unknown key gives a plain answer instead of an
 * exception: null for bindings and names, and 0 for layout ids.
 */
package android.databinding;

import android.view.View;

import com.cytevan.health.R;
import com.cytevan.health.base.view.databinding.ExceptionLayoutBinding;
import com.cytevan.health.databinding.BasicInfoFragmentBinding;
import com.cytevan.health.databinding.ChangePasswordFragmentBinding;
import com.cytevan.health.databinding.FeedbackFragmentBinding;
import com.cytevan.health.databinding.FeedbackImageItemBinding;
import com.cytevan.health.databinding.ForgotPasswordFragmentBinding;
import com.cytevan.health.databinding.HabitusFragmentBinding;
import com.cytevan.health.databinding.HomeDoctorFragmentBinding;
import com.cytevan.health.databinding.HomeDoctorItemLayoutBinding;
import com.cytevan.health.databinding.HomeMineFragmentBinding;
import com.cytevan.health.databinding.HomeMineTabContentLayoutBinding;
import com.cytevan.health.databinding.InterestFragmentBinding;
import com.cytevan.health.databinding.LoginCheckPhoneFragmentBinding;
import com.cytevan.health.databinding.LoginInputPasswordFragmentBinding;
import com.cytevan.health.databinding.LoginRightBottomLayoutBinding;
import com.cytevan.health.databinding.LoginThirdPartLayoutBinding;
import com.cytevan.health.databinding.MyArchivesFragmentBinding;
import com.cytevan.health.databinding.OldPhoneFragmentBinding;
import com.cytevan.health.databinding.PersonalInfoFragmentBinding;
import com.cytevan.health.databinding.RegisterFragmentBinding;
import com.cytevan.health.databinding.SettingsFragmentBinding;
import com.cytevan.health.databinding.SpecialTagFragmentBinding;
import com.cytevan.health.databinding.SpecialTagOptionItemBinding;
import com.cytevan.health.databinding.ThirdPartyBindPhoneFragmentBinding;
import com.cytevan.health.databinding.UpdatePhoneCodeFragmentBinding;
import com.cytevan.health.databinding.UpdatePhoneFragmentBinding;
import com.cytevan.health.databinding.UpdatePhoneNewNumberFragmentBinding;
import com.cytevan.health.databinding.VerifyCodeFragmentBinding;
import com.cytevan.health.illness.databinding.HomeIllnessFragmentBinding;
import com.cytevan.health.illness.databinding.HomeIllnessItemBinding;
import com.cytevan.health.illness.databinding.IllnessHistoryFragmentBinding;
import com.cytevan.health.illness.databinding.IllnessHistoryItemBinding;
import com.cytevan.health.illness.databinding.IllnessOptionItemBinding;
import com.cytevan.health.illness.databinding.IllnessOptionItemTongueBinding;
import com.cytevan.health.illness.databinding.IllnessOptionItemTonguePicBinding;
import com.cytevan.health.illness.databinding.IllnessQuestionFragmentBinding;
import com.cytevan.health.illness.databinding.IllnessReportFragmentBinding;
import com.cytevan.health.illness.databinding.IllnessReportItemBinding;
import com.cytevan.health.illness.databinding.IllnessReportItemHeaderBinding;
import com.cytevan.health.illness.databinding.IllnessWikiHomeCategoryItemBinding;
import com.cytevan.health.illness.databinding.IllnessWikiHomeFragmentBinding;
import com.cytevan.health.illness.databinding.IllnessWikiHomeItemBinding;
import com.cytevan.health.illness.databinding.IllnessWikiSearchFragmentBinding;
import com.cytevan.health.library.questionnaire.databinding.PhysiqueHistoryFragmentBinding;
import com.cytevan.health.library.questionnaire.databinding.PhysiqueHistoryItemBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionBaseLinearLayoutBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionFragmentBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionOptionItemBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionnaireHomeFragmentBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionnaireKnowItemBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionnaireResultFragmentBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionnaireResultItemBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionnaireResultItemChildBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionnaireResultItemHeaderBinding;
import com.cytevan.health.library.questionnaire.databinding.QuestionnaireResultItemParentBinding;
import com.cytevan.health.tealibrary.databinding.ArticleItemLayoutBinding;
import com.cytevan.health.tealibrary.databinding.ArticleListFragmentBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaCommonIllnessItemBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaEffectItemBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaFragmentBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaHeaderItemBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaHealthItemBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaMethodPopupBinding;
import com.cytevan.health.tealibrary.databinding.HomeTeaQuantityPopupBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailActivityBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailBrewBinding;
import com.cytevan.health.tealibrary.databinding.BrewProcessItemBinding;
import com.cytevan.health.tealibrary.databinding.BrewStepItemBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailBrewTipItemBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailBrewTipsPopupBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailIntroBottomItemChildBinding;
import com.cytevan.health.tealibrary.databinding.IntroBottomItemBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailIntroFragmentBinding;
import com.cytevan.health.tealibrary.databinding.FragmentTeaDetailRecommendBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailRecommendItemChildBinding;
import com.cytevan.health.tealibrary.databinding.RecommendItemBinding;
import com.cytevan.health.tealibrary.databinding.FragmentTeaDetailStoryBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailStoryItemBinding;
import com.cytevan.health.tealibrary.databinding.TeaDetailToolbarLayoutBinding;
import com.cytevan.health.tealibrary.databinding.TeaQaFragmentBinding;
import com.cytevan.health.tealibrary.databinding.TeaWikiHomeCategoryItemBinding;
import com.cytevan.health.tealibrary.databinding.TeaWikiHomeFragmentBinding;
import com.cytevan.health.tealibrary.databinding.TeaWikiHomeItemBinding;
import com.cytevan.health.tealibrary.databinding.TeaWikiSearchFragmentBinding;

/**
 * Lookup between layout resource ids, layout tag strings, binding classes and binding names. The
 * bindings come from several packages (base.view, illness, library.questionnaire, tealibrary), yet
 * every layout id is read from com.cytevan.health.R, so that one R has to carry the layouts of
 * all of them. The class keeps no instance state, and every answer depends only on the arguments.
 */
class DataBinderMapper {
    /**
     * A static final int set to a literal is a compile-time constant, so any code that reads it
     * has the value 19 copied in when it is compiled; changing it means recompiling those readers
     * as well.
     */
    final static int TARGET_MIN_SDK = 19;
    /**
     * Takes no arguments and sets nothing. Each lookup reads only compile-time constants or the
     * static key table, so separate instances give identical answers.
     */
    public DataBinderMapper() {
    }
    /**
     * Picks the binding class by layout id and passes the root view and bindingComponent unchanged
     * to its static bind, then returns that result. For example, R.layout.settings_fragment gives
     * the result of SettingsFragmentBinding.bind. Any id without a case drops out of the switch
     * and yields null, so the caller has to check the result before using it.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Java case labels must be distinct compile-time constants. This switch therefore compiles
        // only while every R.layout field used here is a static final constant of this R. Two
        // layouts sharing one id value would be a compile error rather than one case silently
        // hiding the other.
        switch(layoutId) {
                // The binding class name does not always follow the layout name:
                // tea_detail_brew_process_item is bound by BrewProcessItemBinding. When adding a
                // layout, take the class from the imports rather than deriving it from the layout
                // name.
                case R.layout.tea_detail_brew_process_item:
                    // Each branch returns at once, so no case falls through into the next one;
                    // dropping a return would run the following bind call as well.
                    return BrewProcessItemBinding.bind(view, bindingComponent);
                // The questionnaire result layouts come as plain item, parent, child and header
                // variants, and each has its own case and class. A missing case affects only that
                // one variant, which then binds to null.
                case R.layout.questionnaire_result_item_child:
                    return QuestionnaireResultItemChildBinding.bind(view, bindingComponent);
                case R.layout.third_party_bind_phone_fragment:
                    return ThirdPartyBindPhoneFragmentBinding.bind(view, bindingComponent);
                case R.layout.update_phone_code_fragment:
                    return UpdatePhoneCodeFragmentBinding.bind(view, bindingComponent);
                case R.layout.article_list_fragment:
                    return ArticleListFragmentBinding.bind(view, bindingComponent);
                case R.layout.questionnaire_result_item_parent:
                    return QuestionnaireResultItemParentBinding.bind(view, bindingComponent);
                case R.layout.login_check_phone_fragment:
                    return LoginCheckPhoneFragmentBinding.bind(view, bindingComponent);
                case R.layout.habitus_fragment:
                    return HabitusFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_activity:
                    return TeaDetailActivityBinding.bind(view, bindingComponent);
                case R.layout.illness_option_item_tongue:
                    return IllnessOptionItemTongueBinding.bind(view, bindingComponent);
                case R.layout.home_mine_tab_content_layout:
                    return HomeMineTabContentLayoutBinding.bind(view, bindingComponent);
                case R.layout.home_tea_effect_item:
                    return HomeTeaEffectItemBinding.bind(view, bindingComponent);
                case R.layout.illness_question_fragment:
                    return IllnessQuestionFragmentBinding.bind(view, bindingComponent);
                // The class drops both the tea_detail prefix and the parent suffix, while the
                // matching child layout, tea_detail_intro_bottom_item_child, keeps the full name
                // in TeaDetailIntroBottomItemChildBinding.
                case R.layout.tea_detail_intro_bottom_item_parent:
                    return IntroBottomItemBinding.bind(view, bindingComponent);
                // The layout name is one lowercase word here, but the class spells LinearLayout
                // with capitals.
                case R.layout.question_base_linearlayout:
                    return QuestionBaseLinearLayoutBinding.bind(view, bindingComponent);
                case R.layout.home_tea_fragment:
                    return HomeTeaFragmentBinding.bind(view, bindingComponent);
                case R.layout.physique_history_fragment:
                    return PhysiqueHistoryFragmentBinding.bind(view, bindingComponent);
                case R.layout.personal_info_fragment:
                    return PersonalInfoFragmentBinding.bind(view, bindingComponent);
                case R.layout.question_fragment:
                    return QuestionFragmentBinding.bind(view, bindingComponent);
                case R.layout.home_mine_fragment:
                    return HomeMineFragmentBinding.bind(view, bindingComponent);
                case R.layout.feedback_fragment:
                    return FeedbackFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_history_item:
                    return IllnessHistoryItemBinding.bind(view, bindingComponent);
                case R.layout.basic_info_fragment:
                    return BasicInfoFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_toolbar_layout:
                    return TeaDetailToolbarLayoutBinding.bind(view, bindingComponent);
                case R.layout.my_archives_fragment:
                    return MyArchivesFragmentBinding.bind(view, bindingComponent);
                case R.layout.question_option_item:
                    return QuestionOptionItemBinding.bind(view, bindingComponent);
                case R.layout.home_illness_item:
                    return HomeIllnessItemBinding.bind(view, bindingComponent);
                // The fragment suffix is dropped, so this layout is bound by TeaDetailBrewBinding.
                case R.layout.tea_detail_brew_fragment:
                    return TeaDetailBrewBinding.bind(view, bindingComponent);
                case R.layout.illness_wiki_home_item:
                    return IllnessWikiHomeItemBinding.bind(view, bindingComponent);
                case R.layout.illness_report_fragment:
                    return IllnessReportFragmentBinding.bind(view, bindingComponent);
                case R.layout.questionnaire_result_item:
                    return QuestionnaireResultItemBinding.bind(view, bindingComponent);
                case R.layout.home_doctor_fragment:
                    return HomeDoctorFragmentBinding.bind(view, bindingComponent);
                case R.layout.login_input_password_fragment:
                    return LoginInputPasswordFragmentBinding.bind(view, bindingComponent);
                case R.layout.login_third_part_layout:
                    return LoginThirdPartLayoutBinding.bind(view, bindingComponent);
                case R.layout.settings_fragment:
                    return SettingsFragmentBinding.bind(view, bindingComponent);
                case R.layout.home_tea_header_item:
                    return HomeTeaHeaderItemBinding.bind(view, bindingComponent);
                case R.layout.questionnaire_home_fragment:
                    return QuestionnaireHomeFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_wiki_home_fragment:
                    return IllnessWikiHomeFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_story_item:
                    return TeaDetailStoryItemBinding.bind(view, bindingComponent);
                case R.layout.home_doctor_item_layout:
                    return HomeDoctorItemLayoutBinding.bind(view, bindingComponent);
                // The parent item is bound by RecommendItemBinding, while the child layout uses
                // the fully named TeaDetailRecommendItemChildBinding.
                case R.layout.tea_detail_recommend_item_parent:
                    return RecommendItemBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_brew_tips_popup:
                    return TeaDetailBrewTipsPopupBinding.bind(view, bindingComponent);
                case R.layout.physique_history_item:
                    return PhysiqueHistoryItemBinding.bind(view, bindingComponent);
                case R.layout.interest_fragment:
                    return InterestFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_history_fragment:
                    return IllnessHistoryFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_report_item_header:
                    return IllnessReportItemHeaderBinding.bind(view, bindingComponent);
                case R.layout.tea_wiki_home_item:
                    return TeaWikiHomeItemBinding.bind(view, bindingComponent);
                case R.layout.questionnaire_result_item_header:
                    return QuestionnaireResultItemHeaderBinding.bind(view, bindingComponent);
                // Here the word Fragment moves to the front of the class name;
                // tea_detail_recommend_fragment follows the same pattern with
                // FragmentTeaDetailRecommendBinding.
                case R.layout.tea_detail_story_fragment:
                    return FragmentTeaDetailStoryBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_recommend_item_child:
                    return TeaDetailRecommendItemChildBinding.bind(view, bindingComponent);
                case R.layout.update_phone_new_number_fragment:
                    return UpdatePhoneNewNumberFragmentBinding.bind(view, bindingComponent);
                case R.layout.login_right_bottom_layout:
                    return LoginRightBottomLayoutBinding.bind(view, bindingComponent);
                case R.layout.article_item_layout:
                    return ArticleItemLayoutBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_intro_bottom_item_child:
                    return TeaDetailIntroBottomItemChildBinding.bind(view, bindingComponent);
                case R.layout.special_tag_fragment:
                    return SpecialTagFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_option_item:
                    return IllnessOptionItemBinding.bind(view, bindingComponent);
                case R.layout.home_tea_health_item:
                    return HomeTeaHealthItemBinding.bind(view, bindingComponent);
                case R.layout.change_password_fragment:
                    return ChangePasswordFragmentBinding.bind(view, bindingComponent);
                case R.layout.home_tea_common_illness_item:
                    return HomeTeaCommonIllnessItemBinding.bind(view, bindingComponent);
                case R.layout.illness_report_item:
                    return IllnessReportItemBinding.bind(view, bindingComponent);
                case R.layout.questionnaire_know_item:
                    return QuestionnaireKnowItemBinding.bind(view, bindingComponent);
                case R.layout.register_fragment:
                    return RegisterFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_intro_fragment:
                    return TeaDetailIntroFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_qa_fragment:
                    return TeaQaFragmentBinding.bind(view, bindingComponent);
                case R.layout.questionnaire_result_fragment:
                    return QuestionnaireResultFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_option_item_tongue_pic:
                    return IllnessOptionItemTonguePicBinding.bind(view, bindingComponent);
                case R.layout.special_tag_option_item:
                    return SpecialTagOptionItemBinding.bind(view, bindingComponent);
                // Like the process item, the step item drops the tea_detail prefix in its class
                // name.
                case R.layout.tea_detail_brew_step_item:
                    return BrewStepItemBinding.bind(view, bindingComponent);
                case R.layout.home_tea_quantity_popup:
                    return HomeTeaQuantityPopupBinding.bind(view, bindingComponent);
                case R.layout.home_illness_fragment:
                    return HomeIllnessFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_recommend_fragment:
                    return FragmentTeaDetailRecommendBinding.bind(view, bindingComponent);
                case R.layout.verify_code_fragment:
                    return VerifyCodeFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_wiki_search_fragment:
                    return IllnessWikiSearchFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_wiki_home_category_item:
                    return TeaWikiHomeCategoryItemBinding.bind(view, bindingComponent);
                case R.layout.old_phone_fragment:
                    return OldPhoneFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_detail_brew_tip_item:
                    return TeaDetailBrewTipItemBinding.bind(view, bindingComponent);
                case R.layout.update_phone_fragment:
                    return UpdatePhoneFragmentBinding.bind(view, bindingComponent);
                case R.layout.illness_wiki_home_category_item:
                    return IllnessWikiHomeCategoryItemBinding.bind(view, bindingComponent);
                case R.layout.home_tea_method_popup:
                    return HomeTeaMethodPopupBinding.bind(view, bindingComponent);
                case R.layout.tea_wiki_search_fragment:
                    return TeaWikiSearchFragmentBinding.bind(view, bindingComponent);
                case R.layout.tea_wiki_home_fragment:
                    return TeaWikiHomeFragmentBinding.bind(view, bindingComponent);
                case R.layout.feedback_image_item:
                    return FeedbackImageItemBinding.bind(view, bindingComponent);
                case R.layout.forgot_password_fragment:
                    return ForgotPasswordFragmentBinding.bind(view, bindingComponent);
                // This is the only binding taken from the base.view package. The order of cases
                // has no effect on which one matches, so new layouts can be added anywhere in the
                // switch.
                case R.layout.exception_layout:
                    // The specific binding subclass is widened to ViewDataBinding. A caller that
                    // needs the specific type must cast, and the cast only succeeds for the class
                    // this switch chose for that id.
                    return ExceptionLayoutBinding.bind(view, bindingComponent);
        }
        // Reached for every id without a case, including 0, which getLayoutId returns for an
        // unknown tag. Passing that 0 straight through therefore gives null rather than an
        // exception.
        return null;
    }
    /**
     * Overload for a binding built from several root views. It returns null for every argument, so
     * none of the layouts above can be bound from a View array through this class, and a caller on
     * this path must be ready for null.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        return null;
    }
    /**
     * Turns a layout tag string into its resource id by exact, case-sensitive match. Only tags
     * ending in _0 are listed. "layout/settings_fragment_0" gives R.layout.settings_fragment,
     * while "layout/settings_fragment_1", "Layout/settings_fragment_0" or a bare
     * "settings_fragment" all give 0.
     */
    int getLayoutId(String flag) {
        // A switch on a String calls hashCode on it, so without this check a null tag would throw
        // NullPointerException. Here null gets the same 0 as an unknown tag.
        if(flag == null) {
            return 0;
        }
        // The layout/ prefix and the _0 suffix are part of each literal, so the caller must pass
        // the whole tag. Each case string must be unique; a duplicate label is a compile error.
        switch(flag) {
            // The tags follow the same layouts in the same order as the cases in getDataBinder. A
            // layout added to one switch can therefore be checked against the other by position.
            case "layout/tea_detail_brew_process_item_0":
                return R.layout.tea_detail_brew_process_item;
            case "layout/questionnaire_result_item_child_0":
                return R.layout.questionnaire_result_item_child;
            case "layout/third_party_bind_phone_fragment_0":
                return R.layout.third_party_bind_phone_fragment;
            case "layout/update_phone_code_fragment_0":
                return R.layout.update_phone_code_fragment;
            case "layout/article_list_fragment_0":
                return R.layout.article_list_fragment;
            case "layout/questionnaire_result_item_parent_0":
                return R.layout.questionnaire_result_item_parent;
            case "layout/login_check_phone_fragment_0":
                return R.layout.login_check_phone_fragment;
            case "layout/habitus_fragment_0":
                return R.layout.habitus_fragment;
            case "layout/tea_detail_activity_0":
                return R.layout.tea_detail_activity;
            case "layout/illness_option_item_tongue_0":
                return R.layout.illness_option_item_tongue;
            case "layout/home_mine_tab_content_layout_0":
                return R.layout.home_mine_tab_content_layout;
            case "layout/home_tea_effect_item_0":
                return R.layout.home_tea_effect_item;
            case "layout/illness_question_fragment_0":
                return R.layout.illness_question_fragment;
            // The tag carries the layout name, not the binding class name. This case maps to
            // tea_detail_intro_bottom_item_parent even though that layout is bound by
            // IntroBottomItemBinding.
            case "layout/tea_detail_intro_bottom_item_parent_0":
                return R.layout.tea_detail_intro_bottom_item_parent;
            // The tag keeps the lowercase layout spelling; the mixed-case class name matters only
            // in getDataBinder.
            case "layout/question_base_linearlayout_0":
                return R.layout.question_base_linearlayout;
            case "layout/home_tea_fragment_0":
                return R.layout.home_tea_fragment;
            case "layout/physique_history_fragment_0":
                return R.layout.physique_history_fragment;
            case "layout/personal_info_fragment_0":
                return R.layout.personal_info_fragment;
            case "layout/question_fragment_0":
                return R.layout.question_fragment;
            case "layout/home_mine_fragment_0":
                return R.layout.home_mine_fragment;
            case "layout/feedback_fragment_0":
                return R.layout.feedback_fragment;
            case "layout/illness_history_item_0":
                return R.layout.illness_history_item;
            case "layout/basic_info_fragment_0":
                return R.layout.basic_info_fragment;
            case "layout/tea_detail_toolbar_layout_0":
                return R.layout.tea_detail_toolbar_layout;
            case "layout/my_archives_fragment_0":
                return R.layout.my_archives_fragment;
            case "layout/question_option_item_0":
                return R.layout.question_option_item;
            case "layout/home_illness_item_0":
                return R.layout.home_illness_item;
            case "layout/tea_detail_brew_fragment_0":
                return R.layout.tea_detail_brew_fragment;
            case "layout/illness_wiki_home_item_0":
                return R.layout.illness_wiki_home_item;
            case "layout/illness_report_fragment_0":
                return R.layout.illness_report_fragment;
            case "layout/questionnaire_result_item_0":
                return R.layout.questionnaire_result_item;
            case "layout/home_doctor_fragment_0":
                return R.layout.home_doctor_fragment;
            case "layout/login_input_password_fragment_0":
                return R.layout.login_input_password_fragment;
            case "layout/login_third_part_layout_0":
                return R.layout.login_third_part_layout;
            case "layout/settings_fragment_0":
                return R.layout.settings_fragment;
            case "layout/home_tea_header_item_0":
                return R.layout.home_tea_header_item;
            case "layout/questionnaire_home_fragment_0":
                return R.layout.questionnaire_home_fragment;
            case "layout/illness_wiki_home_fragment_0":
                return R.layout.illness_wiki_home_fragment;
            case "layout/tea_detail_story_item_0":
                return R.layout.tea_detail_story_item;
            case "layout/home_doctor_item_layout_0":
                return R.layout.home_doctor_item_layout;
            case "layout/tea_detail_recommend_item_parent_0":
                return R.layout.tea_detail_recommend_item_parent;
            case "layout/tea_detail_brew_tips_popup_0":
                return R.layout.tea_detail_brew_tips_popup;
            case "layout/physique_history_item_0":
                return R.layout.physique_history_item;
            case "layout/interest_fragment_0":
                return R.layout.interest_fragment;
            case "layout/illness_history_fragment_0":
                return R.layout.illness_history_fragment;
            case "layout/illness_report_item_header_0":
                return R.layout.illness_report_item_header;
            case "layout/tea_wiki_home_item_0":
                return R.layout.tea_wiki_home_item;
            case "layout/questionnaire_result_item_header_0":
                return R.layout.questionnaire_result_item_header;
            // Like the other renamed layouts, this tag uses the layout name
            // tea_detail_story_fragment, not FragmentTeaDetailStoryBinding.
            case "layout/tea_detail_story_fragment_0":
                return R.layout.tea_detail_story_fragment;
            case "layout/tea_detail_recommend_item_child_0":
                return R.layout.tea_detail_recommend_item_child;
            case "layout/update_phone_new_number_fragment_0":
                return R.layout.update_phone_new_number_fragment;
            case "layout/login_right_bottom_layout_0":
                return R.layout.login_right_bottom_layout;
            case "layout/article_item_layout_0":
                return R.layout.article_item_layout;
            case "layout/tea_detail_intro_bottom_item_child_0":
                return R.layout.tea_detail_intro_bottom_item_child;
            case "layout/special_tag_fragment_0":
                return R.layout.special_tag_fragment;
            case "layout/illness_option_item_0":
                return R.layout.illness_option_item;
            case "layout/home_tea_health_item_0":
                return R.layout.home_tea_health_item;
            case "layout/change_password_fragment_0":
                return R.layout.change_password_fragment;
            case "layout/home_tea_common_illness_item_0":
                return R.layout.home_tea_common_illness_item;
            case "layout/illness_report_item_0":
                return R.layout.illness_report_item;
            case "layout/questionnaire_know_item_0":
                return R.layout.questionnaire_know_item;
            case "layout/register_fragment_0":
                return R.layout.register_fragment;
            case "layout/tea_detail_intro_fragment_0":
                return R.layout.tea_detail_intro_fragment;
            case "layout/tea_qa_fragment_0":
                return R.layout.tea_qa_fragment;
            case "layout/questionnaire_result_fragment_0":
                return R.layout.questionnaire_result_fragment;
            case "layout/illness_option_item_tongue_pic_0":
                return R.layout.illness_option_item_tongue_pic;
            case "layout/special_tag_option_item_0":
                return R.layout.special_tag_option_item;
            case "layout/tea_detail_brew_step_item_0":
                return R.layout.tea_detail_brew_step_item;
            case "layout/home_tea_quantity_popup_0":
                return R.layout.home_tea_quantity_popup;
            case "layout/home_illness_fragment_0":
                return R.layout.home_illness_fragment;
            case "layout/tea_detail_recommend_fragment_0":
                return R.layout.tea_detail_recommend_fragment;
            case "layout/verify_code_fragment_0":
                return R.layout.verify_code_fragment;
            case "layout/illness_wiki_search_fragment_0":
                return R.layout.illness_wiki_search_fragment;
            case "layout/tea_wiki_home_category_item_0":
                return R.layout.tea_wiki_home_category_item;
            case "layout/old_phone_fragment_0":
                return R.layout.old_phone_fragment;
            case "layout/tea_detail_brew_tip_item_0":
                return R.layout.tea_detail_brew_tip_item;
            case "layout/update_phone_fragment_0":
                return R.layout.update_phone_fragment;
            case "layout/illness_wiki_home_category_item_0":
                return R.layout.illness_wiki_home_category_item;
            case "layout/home_tea_method_popup_0":
                return R.layout.home_tea_method_popup;
            case "layout/tea_wiki_search_fragment_0":
                return R.layout.tea_wiki_search_fragment;
            case "layout/tea_wiki_home_fragment_0":
                return R.layout.tea_wiki_home_fragment;
            case "layout/feedback_image_item_0":
                return R.layout.feedback_image_item;
            case "layout/forgot_password_fragment_0":
                return R.layout.forgot_password_fragment;
            // Adding a layout means a case here and a case in getDataBinder. Without the one here
            // its tag resolves to 0; without the one there its id binds to null.
            case "layout/exception_layout_0":
                return R.layout.exception_layout;
        }
        // Unknown tags fall through to 0, the same value used for null input. Android treats
        // resource id 0 as no resource, so it cannot collide with a real layout.
        return 0;
    }
    /**
     * Resolves a numeric id to a property name by indexing the static key table. The table has 20
     * entries: id 0 gives "_all", id 11 gives "obj" and id 19 gives "viewModel". Both -1 and 20
     * give null.
     */
    String convertBrIdToString(int id) {
        // The lower and upper bounds are checked together, so neither a negative id nor one past
        // the end reaches the array and throws ArrayIndexOutOfBoundsException. This line is also
        // the first read of InnerBrLookup.sKeys, which starts that class's initialization.
        if(id < 0 || id >= InnerBrLookup.sKeys.length) {
            // Gives null rather than an exception for an out-of-range id, the same answer
            // getDataBinder gives for an unknown layout.
            return null;
        }
        // The id is simply the position in the array, for example 17 gives "type" and 18 gives
        // "view".
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Holder class: the JVM initializes it, and so builds sKeys, only when convertBrIdToString
     * first reads the field. Loading or creating a DataBinderMapper does not build the array.
     */
    private static class InnerBrLookup {
        /**
         * The position of each entry is the id that convertBrIdToString answers for. Inserting,
         * removing or reordering an entry shifts the name returned for every later id. "_all" sits
         * at index 0, and the remaining names are in alphabetical order.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"articlesEmpty"
            ,"canNext"
            ,"canPrev"
            ,"canSubmit"
            ,"categoryEmpty"
            ,"clickable"
            ,"conditionEmpty"
            ,"empty"
            ,"hasPrev"
            ,"illnessEmpty"
            ,"obj"
            ,"preventionEmpty"
            ,"showChangeBtn"
            ,"showOtherPhysical"
            ,"showTip"
            ,"teaEmpty"
            ,"type"
            ,"view"
            ,"viewModel"};
    }
}
