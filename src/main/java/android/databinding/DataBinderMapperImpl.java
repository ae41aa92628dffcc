/*
 * Builds data binding objects for the app's layouts from a root view and a layout resource id,
 * turns a root-view tag string back into that layout id, and turns a binding-variable id into its
 * name. getDataBinder selects a case by layout id, checks that the view's tag is exactly the
 * string recorded for that layout, and only then constructs the binding class. That class may sit
 * in the app's own binding package or in one of several library packages. getLayoutId runs the
 * other way: it maps the same tag strings to layout ids and returns 0 for a null or unknown tag,
 * so a caller can read a view's tag, resolve the id and then request the binder.
 * convertBrIdToString reads a fixed name array held in a nested class, and the overload that takes
 * several root views returns null for every id.
 */
package android.databinding;

import android.view.View;

import com.cytevan.health.databinding.AdDialogBinding;
import com.cytevan.health.databinding.BonusDialogBinding;
import com.cytevan.health.databinding.ChooseHabitusFragmentBinding;
import com.cytevan.health.databinding.ChoosePreventIllnessFragmentBinding;
import com.cytevan.health.databinding.ChoosePreventIllnessItemParentBinding;
import com.cytevan.health.databinding.FeedbackFragmentBinding;
import com.cytevan.health.databinding.FeedbackImageItemBinding;
import com.cytevan.health.databinding.HabitusFragmentBinding;
import com.cytevan.health.databinding.HomeDoctorFitnessItemBinding;
import com.cytevan.health.databinding.HomeDoctorFitnessLayoutBinding;
import com.cytevan.health.databinding.HomeDoctorFitnessListLayoutBinding;
import com.cytevan.health.databinding.HomeDoctorFitnessTagsLayoutBinding;
import com.cytevan.health.databinding.HomeDoctorFragmentBinding;
import com.cytevan.health.databinding.HomeDoctorHeaderItemLayoutBinding;
import com.cytevan.health.databinding.HomeDoctorHotIllnessItemLayoutBinding;
import com.cytevan.health.databinding.HomeDoctorRecommendStartPhysiqueBinding;
import com.cytevan.health.databinding.HomeDoctorRecommendTeaDetailBinding;
import com.cytevan.health.databinding.HomeDoctorRecommendTeaLayoutBinding;
import com.cytevan.health.databinding.HomeDoctorToolsItemBinding;
import com.cytevan.health.databinding.HomeDoctorUserInfoBinding;
import com.cytevan.health.databinding.HomeMineFragmentBinding;
import com.cytevan.health.databinding.HomeTeaDoctorItemLayoutBinding;
import com.cytevan.health.databinding.InformationItemBinding;
import com.cytevan.health.databinding.InformationListFragmentBinding;
import com.cytevan.health.databinding.InterestTeaFragmentBinding;
import com.cytevan.health.databinding.InterestTeaItemLayoutBinding;
import com.cytevan.health.databinding.LoginTagFragmentBinding;
import com.cytevan.health.databinding.MainFragmentBinding;
import com.cytevan.health.databinding.MainHeaderBinding;
import com.cytevan.health.databinding.MainHeaderPhysiqueOptionItemBinding;
import com.cytevan.health.databinding.MainHeaderSimplifyPhysicalBinding;
import com.cytevan.health.databinding.MainNewsArticleLayoutBinding;
import com.cytevan.health.databinding.MainNewsCourseLayoutBinding;
import com.cytevan.health.databinding.MainNewsPostLayoutBinding;
import com.cytevan.health.databinding.MainNewsTeaLayoutBinding;
import com.cytevan.health.databinding.MainToolbarLayoutBinding;
import com.cytevan.health.databinding.MyArchivesFragmentBinding;
import com.cytevan.health.databinding.PerfectInfoItemLayoutBinding;
import com.cytevan.health.databinding.PersonalCollectionsFragmentBinding;
import com.cytevan.health.databinding.PersonalDiscountFragmentBinding;
import com.cytevan.health.databinding.PersonalDiscountItemLayoutBinding;
import com.cytevan.health.databinding.PersonalOpenTagDialogBinding;
import com.cytevan.health.databinding.PersonalPrizeFragmentBinding;
import com.cytevan.health.databinding.PersonalPrizeItemLayoutBinding;
import com.cytevan.health.databinding.PersonalProgressLayoutBinding;
import com.cytevan.health.databinding.PersonalSelectTagDialogBinding;
import com.cytevan.health.databinding.PersonalTagDialogBinding;
import com.cytevan.health.databinding.ProfileFragmentBinding;
import com.cytevan.health.databinding.ReceivePrizeFragmentBinding;
import com.cytevan.health.databinding.SharePrizeFragmentBinding;
import com.cytevan.health.databinding.SpecialTagFragmentBinding;
import com.cytevan.health.databinding.SpecialTagOptionItemBinding;
import com.cytevan.health.databinding.TeaFlavorFragmentBinding;
import com.cytevan.health.databinding.TeaTasteFragmentBinding;
import com.cytevan.health.databinding.TeaTasteItemLayoutBinding;
import com.cytevan.health.library.fitness.databinding.MassageFragmentBinding;
import com.cytevan.health.library.fitness.databinding.MovementFragmentBinding;
import com.cytevan.health.library.fitness.databinding.MyCompletedFitnessFragmentBinding;
import com.cytevan.health.library.fitness.databinding.MyDoingFitnessFragmentBinding;
import com.cytevan.health.library.forum.databinding.ReplyFragmentBinding;
import com.cytevan.health.library.forum.databinding.ReplyImageItemBinding;
import com.cytevan.health.library.forum.databinding.ReportItemLayoutBinding;
import com.cytevan.health.library.forum.databinding.ReportPopupBinding;
import com.cytevan.health.tealibrary.databinding.ArticleItemLayoutBinding;
import com.cytevan.health.tealibrary.databinding.TeaWikiHomeItemBinding;
import com.cytevan.health.tealibrary.databinding.TeaWikiSearchFragmentBinding;
import com.cytevan.health.tealibrary.databinding.TeaWikiSearchItemLayoutBinding;
import com.cytevan.health.tealibrary.databinding.ArticleItemLayoutWithPaddingBinding;
import com.cytevan.health.tealibrary.databinding.ArticleListFragmentBinding;
import com.cytevan.health.tealibrary.databinding.ArticleStickItemLayoutBinding;
import com.cytevan.health.tealibrary.databinding.OfflineActivityItemLayoutBinding;
import com.cytevan.health.tealibrary.databinding.SelectionDetailBinding;
import com.cytevan.health.tealibrary.databinding.SelectionsItemLayoutBinding;
import com.cytevan.health.tealibrary.databinding.SymptomTeaItemLayoutBinding;
import com.cytevan.health.tealibrary.databinding.SymptomTeaBinding;

/**
 * Subclass of the data binding library's DataBinderMapper, declared package-private so only code
 * in android.databinding can name it directly. Each layout appears in more than one place: a case
 * label, a tag literal and an error text in getDataBinder, plus a tag entry in getLayoutId.
 * Renaming a layout means editing all of them together, or the two lookups stop agreeing and a
 * view that resolves to an id is then rejected by that id's tag check.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Takes no arguments and does no work. The class has no instance fields, and all lookups use
   * method code and the static name array, so separate instances behave identically and none needs
   * setting up first.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves one root view into a new binding object. The switch selects a case by layoutId. The
   * case reads view.getTag() and throws if the tag is missing or does not match, and otherwise
   * passes bindingComponent and view unchanged to that binding's constructor. A layoutId with no
   * case falls out of the switch to the null return at the end. Nothing is cached here, so binding
   * the same view twice through this method constructs two separate objects.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants, so every case keys on the R.layout fields of the
    // com.cytevan.health package, even when the binding class belongs to another package. Two
    // cases can never share a layout id, because a repeated constant does not compile. The order
    // of the cases has no effect on which one runs.
    switch(layoutId) {
        // The tag test catches a view inflated from one layout but bound with another layout's id.
        // For example, passing R.layout.article_item_layout with a view tagged
        // "layout/main_fragment_0" fails the equals test and throws IllegalArgumentException with
        // the message "The tag for article_item_layout is invalid. Received:
        // layout/main_fragment_0".
        case com.cytevan.health.R.layout.article_item_layout: {
          // The tag is read once into a local, so the null test and the equality test below both
          // work on the same object.
          final Object tag = view.getTag();
          // A null tag and a wrong tag raise different exception types: RuntimeException here,
          // IllegalArgumentException below. A caller that catches only IllegalArgumentException
          // therefore still sees the null case propagate out of this method.
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/article_item_layout_0".equals(tag)) {
            // Reached only for a non-null tag that differs from the expected literal. Because the
            // literal is the receiver of equals, a tag of another type, such as an Integer, simply
            // compares false and ends up here. The message shows the tag through string
            // concatenation, which calls its toString.
            throw new IllegalArgumentException("The tag for article_item_layout is invalid. Received: " + tag);
          }
          // bindingComponent is passed through without being read or checked here, so any value
          // the caller supplies, including null, reaches the binding's constructor as is.
          return new ArticleItemLayoutBinding(bindingComponent, view);
        }
        // This is a separate layout from article_item_layout, with its own id and its own tag. A
        // view from either of the two layouts fails the other's tag test, even though the names
        // share a prefix.
        case com.cytevan.health.R.layout.article_item_layout_with_padding: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/article_item_layout_with_padding_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for article_item_layout_with_padding is invalid. Received: " + tag);
          }
          // ArticleItemLayoutWithPaddingBinding is imported from the tealibrary binding package.
          // Its plain ArticleItemLayoutBinding counterpart, returned in the case above, comes from
          // the same package.
          return new ArticleItemLayoutWithPaddingBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/article_list_fragment_0" to this same id. A view whose tag is
        // resolved through that method therefore arrives here with a tag that already passes.
        case com.cytevan.health.R.layout.article_list_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/article_list_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for article_list_fragment is invalid. Received: " + tag);
          }
          return new ArticleListFragmentBinding(bindingComponent, view);
        }
        // Pinned or "stick" variant of the article item, kept as its own layout id and its own
        // binding class next to article_item_layout.
        case com.cytevan.health.R.layout.article_stick_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/article_stick_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for article_stick_item_layout is invalid. Received: " + tag);
          }
          return new ArticleStickItemLayoutBinding(bindingComponent, view);
        }
        // From here, some cases return bindings from other packages by fully qualified name. The
        // case still keys on the layout id in com.cytevan.health.R, and the tag check has the
        // same shape as in the cases that use imported classes. If such a class is renamed or
        // moved, the qualified name in its case has to change with it.
        case com.cytevan.health.R.layout.course_list_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/course_list_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for course_list_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.vp.databinding.CourseListFragmentBinding(bindingComponent, view);
        }
        // The class here is CourseListItemBinding, whose name follows neither the layout name nor
        // its plural "courses". A search for the layout name will not lead to the class, so this
        // case is the link between the two.
        case com.cytevan.health.R.layout.courses_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/courses_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for courses_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.vp.databinding.CourseListItemBinding(bindingComponent, view);
        }
        // This layout maps to VideoItemBinding in the library.vp package. Since the class and
        // layout names share nothing, renaming either one needs an edit here, and renaming the
        // layout also needs the tag literal and the getLayoutId entry changed.
        case com.cytevan.health.R.layout.courses_stick_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/courses_stick_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for courses_stick_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.vp.databinding.VideoItemBinding(bindingComponent, view);
        }
        // DietFragmentBinding is in the library.fitness package, the same package as the imported
        // MassageFragmentBinding and MovementFragmentBinding, yet it is referred to here by its
        // full name. Either form resolves to the same class.
        case com.cytevan.health.R.layout.diet_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/diet_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for diet_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.DietFragmentBinding(bindingComponent, view);
        }
        // diet_item_layout binds to FitnessDetailDietBinding, so the class takes its name from the
        // fitness detail screen rather than from the diet layout name.
        case com.cytevan.health.R.layout.diet_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/diet_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for diet_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailDietBinding(bindingComponent, view);
        }
        // The only case whose binding class sits in the base.binding2 package. The returned class
        // is ExceptionTitleBinding, whose name differs from exception_layout.
        case com.cytevan.health.R.layout.exception_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/exception_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for exception_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.base.binding2.ExceptionTitleBinding(bindingComponent, view);
        }
        // Returns a class imported from the app's own binding package, so this case changes only
        // if that import changes.
        case com.cytevan.health.R.layout.feedback_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/feedback_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feedback_fragment is invalid. Received: " + tag);
          }
          return new FeedbackFragmentBinding(bindingComponent, view);
        }
        // feedback_image_item is a distinct layout from feedback_fragment and reply_image_item.
        // Each has its own tag string, so a view inflated from one of them is rejected by the
        // others' cases.
        case com.cytevan.health.R.layout.feedback_image_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/feedback_image_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feedback_image_item is invalid. Received: " + tag);
          }
          return new FeedbackImageItemBinding(bindingComponent, view);
        }
        // fitness_detail_cancel_layout binds to FitnessDetailCancelBinding in the library.fitness
        // package, referred to by its full name because that class is not imported.
        case com.cytevan.health.R.layout.fitness_detail_cancel_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_cancel_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_cancel_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailCancelBinding(bindingComponent, view);
        }
        // The binding class name keeps "CommonTea" from the layout name, and its package is
        // library.fitness.
        case com.cytevan.health.R.layout.fitness_detail_common_tea: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_common_tea_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_common_tea is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailCommonTeaBinding(bindingComponent, view);
        }
        // fitness_detail_completed_sign_layout binds to FitnessDetailActionBinding.
        // fitness_detail_habit, two cases below, binds to FitnessDetailActionsBinding. The two
        // names differ only by a trailing "s", so take care not to swap them when editing either
        // case.
        case com.cytevan.health.R.layout.fitness_detail_completed_sign_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_completed_sign_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_completed_sign_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailActionBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/fitness_detail_fragment_0" back to this id, and the tag literal
        // below is the same string.
        case com.cytevan.health.R.layout.fitness_detail_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailFragmentBinding(bindingComponent, view);
        }
        // Returns FitnessDetailActionsBinding, the plural form. See the completed-sign case above
        // for its near-namesake.
        case com.cytevan.health.R.layout.fitness_detail_habit: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_habit_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_habit is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailActionsBinding(bindingComponent, view);
        }
        // fitness_detail_herb_ingredient_item binds to FitnessDetailHerbItemBinding. The word
        // "ingredient" from the layout name is not in the class name.
        case com.cytevan.health.R.layout.fitness_detail_herb_ingredient_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_herb_ingredient_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_herb_ingredient_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailHerbItemBinding(bindingComponent, view);
        }
        // fitness_detail_herb_tea binds to FitnessDetailBinding. fitness_detail_sign_layout binds
        // to FitnessDetailBinding2, so the trailing 2 is the only thing in the class names that
        // tells these two layouts apart.
        case com.cytevan.health.R.layout.fitness_detail_herb_tea: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_herb_tea_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_herb_tea is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailBinding(bindingComponent, view);
        }
        // fitness_detail_herb_tea_ingredient_layout returns FitnessRecommendTeaBinding. It does
        // not return the herb item binding used by fitness_detail_herb_ingredient_item, despite
        // the similar layout names.
        case com.cytevan.health.R.layout.fitness_detail_herb_tea_ingredient_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_herb_tea_ingredient_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_herb_tea_ingredient_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessRecommendTeaBinding(bindingComponent, view);
        }
        // fitness_detail_life binds to FitnessDetailLifeListBinding, and fitness_detail_life_item,
        // the next case, binds to FitnessDetailLifeItemBinding. Each is a separate layout with its
        // own tag.
        case com.cytevan.health.R.layout.fitness_detail_life: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_life_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_life is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailLifeListBinding(bindingComponent, view);
        }
        // getLayoutId lists "layout/fitness_detail_life_item_0" for this id, so a tag-first lookup
        // lands on this case.
        case com.cytevan.health.R.layout.fitness_detail_life_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_life_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_life_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailLifeItemBinding(bindingComponent, view);
        }
        // fitness_detail_sign_item_layout binds to FitnessDetailSignedBinding, not to a class
        // named after the sign item.
        case com.cytevan.health.R.layout.fitness_detail_sign_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_sign_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_sign_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailSignedBinding(bindingComponent, view);
        }
        // Returns FitnessDetailBinding2. Its unsuffixed sibling FitnessDetailBinding belongs to
        // fitness_detail_herb_tea, so the two cases must not be merged or swapped.
        case com.cytevan.health.R.layout.fitness_detail_sign_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_sign_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_sign_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailBinding2(bindingComponent, view);
        }
        // The past and today sign items bind to different classes, FitnessSignedTipBinding here
        // and FitnessSignedDayBinding in the next case. Neither class name contains "past" or
        // "today".
        case com.cytevan.health.R.layout.fitness_detail_sign_past_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_sign_past_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_sign_past_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessSignedTipBinding(bindingComponent, view);
        }
        // Returns FitnessSignedDayBinding for the today item. The matching getLayoutId entry is
        // "layout/fitness_detail_sign_today_item_layout_0".
        case com.cytevan.health.R.layout.fitness_detail_sign_today_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_sign_today_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_sign_today_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessSignedDayBinding(bindingComponent, view);
        }
        // fitness_detail_suggestion_item binds to FitnessSuggestionBinding, and the "detail" and
        // "item" parts of the layout name are dropped from the class name.
        case com.cytevan.health.R.layout.fitness_detail_suggestion_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_detail_suggestion_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_detail_suggestion_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessSuggestionBinding(bindingComponent, view);
        }
        // fitness_ed_item_layout binds to FitnessHistoryItemBinding. fitness_ing_item_layout,
        // further down, binds to FitnessHistoryItemBinding2, so the suffix alone distinguishes the
        // two item bindings.
        case com.cytevan.health.R.layout.fitness_ed_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_ed_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_ed_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessHistoryItemBinding(bindingComponent, view);
        }
        // fitness_list_item binds to FitnessCardBinding. fitness_list_fragment, later in the
        // switch, has its own case and class.
        case com.cytevan.health.R.layout.fitness_list_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_list_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_list_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessCardBinding(bindingComponent, view);
        }
        // fitness_movement_item binds to FitnessDetailGYMBinding. The capitalised GYM is part of
        // the class name as it stands and must be kept exactly when the case is edited.
        case com.cytevan.health.R.layout.fitness_movement_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_movement_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_movement_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailGYMBinding(bindingComponent, view);
        }
        // full_search_fragment and full_wiki_search_item_layout both return classes from the
        // tealibrary package by full name, even though other classes from that package are
        // imported at the top.
        case com.cytevan.health.R.layout.full_search_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/full_search_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for full_search_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.FullSearchFragmentBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/full_wiki_search_item_layout_0" to this id, and the tag literal
        // below is the same string.
        case com.cytevan.health.R.layout.full_wiki_search_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/full_wiki_search_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for full_wiki_search_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.FullWikiSearchItemLayoutBinding(bindingComponent, view);
        }
        // habitus_fragment and choose_habitus_fragment, much further down, are separate layouts
        // with separate ids, tags and imported classes.
        case com.cytevan.health.R.layout.habitus_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/habitus_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for habitus_fragment is invalid. Received: " + tag);
          }
          return new HabitusFragmentBinding(bindingComponent, view);
        }
        // healthy_article_item_layout returns HealthyArticleItemLayoutBinding from the tealibrary
        // package, while the plain article item layouts use imported classes from that same
        // package.
        case com.cytevan.health.R.layout.healthy_article_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/healthy_article_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for healthy_article_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HealthyArticleItemLayoutBinding(bindingComponent, view);
        }
        // home_bonus_layout binds to a class in the tealibrary package, not to a bonus library
        // package. cash_bonus_task_item_layout, later, is the case that uses library.bonus.
        case com.cytevan.health.R.layout.home_bonus_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_bonus_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_bonus_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeBonusLayoutBinding(bindingComponent, view);
        }
        // From here through home_doctor_user_info, each case returns a class imported from the
        // app's own binding package, so none of them carries a qualified name.
        case com.cytevan.health.R.layout.home_doctor_fitness_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_fitness_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_fitness_item is invalid. Received: " + tag);
          }
          return new HomeDoctorFitnessItemBinding(bindingComponent, view);
        }
        // home_doctor_fitness_layout, home_doctor_fitness_list_layout and
        // home_doctor_fitness_tags_layout are three separate ids. A view tagged for one of them is
        // rejected by the other two cases.
        case com.cytevan.health.R.layout.home_doctor_fitness_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_fitness_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_fitness_layout is invalid. Received: " + tag);
          }
          return new HomeDoctorFitnessLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_doctor_fitness_list_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_fitness_list_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_fitness_list_layout is invalid. Received: " + tag);
          }
          return new HomeDoctorFitnessListLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_doctor_fitness_tags_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_fitness_tags_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_fitness_tags_layout is invalid. Received: " + tag);
          }
          return new HomeDoctorFitnessTagsLayoutBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/home_doctor_fragment_0" back to this id.
        case com.cytevan.health.R.layout.home_doctor_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_fragment is invalid. Received: " + tag);
          }
          return new HomeDoctorFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_doctor_header_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_header_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_header_item_layout is invalid. Received: " + tag);
          }
          return new HomeDoctorHeaderItemLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_doctor_hot_illness_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_hot_illness_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_hot_illness_item_layout is invalid. Received: " + tag);
          }
          return new HomeDoctorHotIllnessItemLayoutBinding(bindingComponent, view);
        }
        // The tag literal and the error text both repeat the layout name
        // "home_doctor_recommend_start_physique". A rename must update both, or the check rejects
        // every view of the renamed layout.
        case com.cytevan.health.R.layout.home_doctor_recommend_start_physique: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_recommend_start_physique_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_recommend_start_physique is invalid. Received: " + tag);
          }
          return new HomeDoctorRecommendStartPhysiqueBinding(bindingComponent, view);
        }
        // home_doctor_recommend_tea_detail and home_doctor_recommend_tea_layout, the next case,
        // differ only in the last word. Their tags differ accordingly, so each case accepts only
        // its own layout's view.
        case com.cytevan.health.R.layout.home_doctor_recommend_tea_detail: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_recommend_tea_detail_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_recommend_tea_detail is invalid. Received: " + tag);
          }
          return new HomeDoctorRecommendTeaDetailBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_doctor_recommend_tea_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_recommend_tea_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_recommend_tea_layout is invalid. Received: " + tag);
          }
          return new HomeDoctorRecommendTeaLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_doctor_tools_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_tools_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_tools_item is invalid. Received: " + tag);
          }
          return new HomeDoctorToolsItemBinding(bindingComponent, view);
        }
        // Last of the home_doctor cases, all of which use imported classes from the app's own
        // binding package.
        case com.cytevan.health.R.layout.home_doctor_user_info: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_doctor_user_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_doctor_user_info is invalid. Received: " + tag);
          }
          return new HomeDoctorUserInfoBinding(bindingComponent, view);
        }
        // home_illness_fragment returns a class from the illness.binding package. That package
        // ends in "binding", not "databinding", unlike the library packages used elsewhere in this
        // switch.
        case com.cytevan.health.R.layout.home_illness_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_illness_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_illness_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.HomeIllnessFragmentBinding(bindingComponent, view);
        }
        // home_illness_item binds to IllnessHomeItemBinding, in which the words of the layout name
        // appear in a different order.
        case com.cytevan.health.R.layout.home_illness_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_illness_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_illness_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessHomeItemBinding(bindingComponent, view);
        }
        // home_mine_fragment uses a class imported from the app's own binding package, not one
        // from the library packages.
        case com.cytevan.health.R.layout.home_mine_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_mine_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_mine_fragment is invalid. Received: " + tag);
          }
          return new HomeMineFragmentBinding(bindingComponent, view);
        }
        // home_tea_common_illness_item binds to TeaIllnessItemBinding in the tealibrary package,
        // not to a class in illness.binding, despite "illness" in the layout name.
        case com.cytevan.health.R.layout.home_tea_common_illness_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_common_illness_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_common_illness_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.TeaIllnessItemBinding(bindingComponent, view);
        }
        // The home_tea_content_common, media, offline_activity and selection items each return a
        // tealibrary class named after its layout, each referred to by full name.
        case com.cytevan.health.R.layout.home_tea_content_common_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_content_common_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_content_common_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaContentCommonItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_tea_content_media_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_content_media_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_content_media_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaContentMediaItemBinding(bindingComponent, view);
        }
        // home_tea_content_offline_activity_item is a different layout from
        // offline_activity_item_layout and has its own tag. Views from the two are not
        // interchangeable.
        case com.cytevan.health.R.layout.home_tea_content_offline_activity_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_content_offline_activity_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_content_offline_activity_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaContentOfflineActivityItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_tea_content_selection_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_content_selection_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_content_selection_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaContentSelectionItemBinding(bindingComponent, view);
        }
        // Unlike the other home_tea cases around it, which use tealibrary classes,
        // home_tea_doctor_item_layout returns a class imported from the app's own binding package.
        case com.cytevan.health.R.layout.home_tea_doctor_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_doctor_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_doctor_item_layout is invalid. Received: " + tag);
          }
          return new HomeTeaDoctorItemLayoutBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/home_tea_fragment_0" to this id, so a tag-first lookup reaches
        // this case.
        case com.cytevan.health.R.layout.home_tea_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaFragmentBinding(bindingComponent, view);
        }
        // home_tea_header returns HomeTeaHeaderBinding by full name from the tealibrary package.
        case com.cytevan.health.R.layout.home_tea_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_header is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaHeaderBinding(bindingComponent, view);
        }
        // illness_history_exception_layout returns a class from the library.questionnaire binding
        // package. The illness_history fragment and item cases that follow use the illness.binding
        // package instead.
        case com.cytevan.health.R.layout.illness_history_exception_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_history_exception_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_history_exception_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.IllnessHistoryExceptionLayoutBinding(bindingComponent, view);
        }
        // illness_history_fragment and illness_history_item both return classes from
        // illness.binding by full name.
        case com.cytevan.health.R.layout.illness_history_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_history_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_history_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessHistoryFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.illness_history_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_history_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_history_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessHistoryItemBinding(bindingComponent, view);
        }
        // The three illness_option layouts map to three different classes. The plain item binds to
        // IllnessOptionItemBinding, "_tongue" to IllnessOptionGridItemBinding, and "_tongue_pic"
        // to IllnessOptionTongueItemBinding.
        case com.cytevan.health.R.layout.illness_option_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_option_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_option_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessOptionItemBinding(bindingComponent, view);
        }
        // The layout name says "tongue", but the class returned is IllnessOptionGridItemBinding.
        // The class with "Tongue" in its name belongs to the "_tongue_pic" case below.
        case com.cytevan.health.R.layout.illness_option_item_tongue: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_option_item_tongue_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_option_item_tongue is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessOptionGridItemBinding(bindingComponent, view);
        }
        // Returns IllnessOptionTongueItemBinding. getLayoutId maps
        // "layout/illness_option_item_tongue_pic_0" to this id, which is separate from the
        // "_tongue" id.
        case com.cytevan.health.R.layout.illness_option_item_tongue_pic: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_option_item_tongue_pic_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_option_item_tongue_pic is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessOptionTongueItemBinding(bindingComponent, view);
        }
        // illness_report_fragment and illness_report_item are separate layouts whose classes both
        // come from illness.binding.
        case com.cytevan.health.R.layout.illness_report_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_report_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_report_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessReportFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.illness_report_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_report_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_report_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessReportItemBinding(bindingComponent, view);
        }
        // illness_wiki_home_category_item binds to IllnessCategoryItemBinding, and the "wiki" and
        // "home" parts of the layout name are not in the class name.
        case com.cytevan.health.R.layout.illness_wiki_home_category_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_wiki_home_category_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_wiki_home_category_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessCategoryItemBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/illness_wiki_home_fragment_0" back to this id.
        case com.cytevan.health.R.layout.illness_wiki_home_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_wiki_home_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_wiki_home_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessWikiHomeFragmentBinding(bindingComponent, view);
        }
        // illness_wiki_home_item binds to IllnessItemBinding. illness_wiki_search_item_layout
        // binds to IllnessItemBinding2, so the suffix is the only difference between the two
        // classes.
        case com.cytevan.health.R.layout.illness_wiki_home_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_wiki_home_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_wiki_home_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessItemBinding(bindingComponent, view);
        }
        // illness_wiki_search_fragment is a separate id from the wiki search item layout and has
        // its own tag.
        case com.cytevan.health.R.layout.illness_wiki_search_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_wiki_search_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_wiki_search_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessWikiSearchFragmentBinding(bindingComponent, view);
        }
        // Returns IllnessItemBinding2. Its unsuffixed counterpart belongs to
        // illness_wiki_home_item, and mixing them up would hand a view a binding class meant for
        // the other layout.
        case com.cytevan.health.R.layout.illness_wiki_search_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_wiki_search_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_wiki_search_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessItemBinding2(bindingComponent, view);
        }
        // interest_tea_fragment and interest_tea_item_layout both use classes imported from the
        // app's own binding package.
        case com.cytevan.health.R.layout.interest_tea_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/interest_tea_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for interest_tea_fragment is invalid. Received: " + tag);
          }
          return new InterestTeaFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.interest_tea_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/interest_tea_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for interest_tea_item_layout is invalid. Received: " + tag);
          }
          return new InterestTeaItemLayoutBinding(bindingComponent, view);
        }
        // From main_fragment through main_toolbar_layout, each case returns a class imported from
        // the app's own binding package.
        case com.cytevan.health.R.layout.main_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
          }
          return new MainFragmentBinding(bindingComponent, view);
        }
        // main_header, main_header_physique_option_item and main_header_simplify_physical are
        // three ids with three tags. Sharing a prefix has no effect on matching, which is by exact
        // value.
        case com.cytevan.health.R.layout.main_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_header is invalid. Received: " + tag);
          }
          return new MainHeaderBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.main_header_physique_option_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_header_physique_option_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_header_physique_option_item is invalid. Received: " + tag);
          }
          return new MainHeaderPhysiqueOptionItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.main_header_simplify_physical: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_header_simplify_physical_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_header_simplify_physical is invalid. Received: " + tag);
          }
          return new MainHeaderSimplifyPhysicalBinding(bindingComponent, view);
        }
        // The four main_news layouts (article, course, post, tea) each have their own case and
        // class. getLayoutId lists a tag for each of them.
        case com.cytevan.health.R.layout.main_news_article_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_news_article_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_news_article_layout is invalid. Received: " + tag);
          }
          return new MainNewsArticleLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.main_news_course_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_news_course_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_news_course_layout is invalid. Received: " + tag);
          }
          return new MainNewsCourseLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.main_news_post_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_news_post_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_news_post_layout is invalid. Received: " + tag);
          }
          return new MainNewsPostLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.main_news_tea_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_news_tea_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_news_tea_layout is invalid. Received: " + tag);
          }
          return new MainNewsTeaLayoutBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/main_toolbar_layout_0" back to this id.
        case com.cytevan.health.R.layout.main_toolbar_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/main_toolbar_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for main_toolbar_layout is invalid. Received: " + tag);
          }
          return new MainToolbarLayoutBinding(bindingComponent, view);
        }
        // massage_content_item_layout binds to FitnessDetailMassageBinding2, and
        // massage_item_layout binds to the unsuffixed FitnessDetailMassageBinding. Which layout
        // gets the suffix follows neither name.
        case com.cytevan.health.R.layout.massage_content_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/massage_content_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for massage_content_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailMassageBinding2(bindingComponent, view);
        }
        // massage_fragment returns the imported MassageFragmentBinding from library.fitness, while
        // the two massage item cases around it name their classes in full from the same package.
        case com.cytevan.health.R.layout.massage_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/massage_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for massage_fragment is invalid. Received: " + tag);
          }
          return new MassageFragmentBinding(bindingComponent, view);
        }
        // Returns FitnessDetailMassageBinding without a suffix. See massage_content_item_layout
        // above for the suffixed sibling.
        case com.cytevan.health.R.layout.massage_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/massage_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for massage_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessDetailMassageBinding(bindingComponent, view);
        }
        // my_archives_fragment uses a class imported from the app's own binding package.
        case com.cytevan.health.R.layout.my_archives_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/my_archives_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for my_archives_fragment is invalid. Received: " + tag);
          }
          return new MyArchivesFragmentBinding(bindingComponent, view);
        }
        // my_completed_fitness_fragment and my_doing_fitness_fragment both use imported classes
        // from library.fitness, so their constructors are referred to by simple name.
        case com.cytevan.health.R.layout.my_completed_fitness_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/my_completed_fitness_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for my_completed_fitness_fragment is invalid. Received: " + tag);
          }
          return new MyCompletedFitnessFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.my_doing_fitness_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/my_doing_fitness_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for my_doing_fitness_fragment is invalid. Received: " + tag);
          }
          return new MyDoingFitnessFragmentBinding(bindingComponent, view);
        }
        // new_post_fragment and new_post_image return classes from the library.forum package by
        // full name, while the reply and report classes from that package are imported.
        case com.cytevan.health.R.layout.new_post_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/new_post_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for new_post_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.forum.databinding.NewPostFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.new_post_image: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/new_post_image_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for new_post_image is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.forum.databinding.NewPostImageBinding(bindingComponent, view);
        }
        // The only case that uses the library.bonus binding package.
        case com.cytevan.health.R.layout.cash_bonus_task_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/cash_bonus_task_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for cash_bonus_task_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.bonus.databinding.CashBonusTaskItemLayoutBinding(bindingComponent, view);
        }
        // The only case that uses the library.daily binding package. The class name
        // DailyShareOutViewBinding follows the layout name.
        case com.cytevan.health.R.layout.daily_share_out_view: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/daily_share_out_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for daily_share_out_view is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.daily.databinding.DailyShareOutViewBinding(bindingComponent, view);
        }
        // offline_activity_fragment names its tealibrary class in full, while
        // offline_activity_item_layout, the next case, uses an imported class from the same
        // package. Both forms resolve to classes in tealibrary.
        case com.cytevan.health.R.layout.offline_activity_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/offline_activity_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for offline_activity_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.OfflineActivityFragmentBinding(bindingComponent, view);
        }
        // getLayoutId maps "layout/offline_activity_item_layout_0" to this id.
        case com.cytevan.health.R.layout.offline_activity_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/offline_activity_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for offline_activity_item_layout is invalid. Received: " + tag);
          }
          return new OfflineActivityItemLayoutBinding(bindingComponent, view);
        }
        // From personal_collections_fragment through personal_tag_dialog, each case returns a
        // class imported from the app's own binding package.
        case com.cytevan.health.R.layout.personal_collections_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_collections_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_collections_fragment is invalid. Received: " + tag);
          }
          return new PersonalCollectionsFragmentBinding(bindingComponent, view);
        }
        // personal_discount_fragment and personal_discount_item_layout are separate ids. Each tag
        // matches only its own case.
        case com.cytevan.health.R.layout.personal_discount_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_discount_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_discount_fragment is invalid. Received: " + tag);
          }
          return new PersonalDiscountFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.personal_discount_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_discount_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_discount_item_layout is invalid. Received: " + tag);
          }
          return new PersonalDiscountItemLayoutBinding(bindingComponent, view);
        }
        // personal_prize_fragment and personal_prize_item_layout follow the same fragment and item
        // split as the discount layouts above.
        case com.cytevan.health.R.layout.personal_prize_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_prize_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_prize_fragment is invalid. Received: " + tag);
          }
          return new PersonalPrizeFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.personal_prize_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_prize_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_prize_item_layout is invalid. Received: " + tag);
          }
          return new PersonalPrizeItemLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.personal_progress_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_progress_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_progress_layout is invalid. Received: " + tag);
          }
          return new PersonalProgressLayoutBinding(bindingComponent, view);
        }
        // personal_select_tag_dialog, personal_tag_dialog and, further down,
        // personal_open_tag_dialog are three separate dialog layouts with their own tags and
        // classes.
        case com.cytevan.health.R.layout.personal_select_tag_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_select_tag_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_select_tag_dialog is invalid. Received: " + tag);
          }
          return new PersonalSelectTagDialogBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.personal_tag_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_tag_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_tag_dialog is invalid. Received: " + tag);
          }
          return new PersonalTagDialogBinding(bindingComponent, view);
        }
        // From physique_history_fragment through questionnaire_result_item_parent, each case
        // returns a class from the library.questionnaire binding package by full name.
        case com.cytevan.health.R.layout.physique_history_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/physique_history_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for physique_history_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.PhysiqueHistoryFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.physique_history_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/physique_history_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for physique_history_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.PhysiqueHistoryItemBinding(bindingComponent, view);
        }
        // question_fragment and question_option_item bind to classes named after their layouts.
        // getLayoutId lists both tags.
        case com.cytevan.health.R.layout.question_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/question_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for question_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.QuestionFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.question_option_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/question_option_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for question_option_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.QuestionOptionItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.questionnaire_home_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_home_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_home_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.QuestionnaireHomeFragmentBinding(bindingComponent, view);
        }
        // questionnaire_know_item binds to PhysiqueDetailItemBinding, whose name shares no word
        // with the layout name.
        case com.cytevan.health.R.layout.questionnaire_know_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_know_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_know_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.PhysiqueDetailItemBinding(bindingComponent, view);
        }
        // questionnaire_result_bottom_history_layout binds to ResultButtonsBinding. The save
        // variant in the next case keeps a class name that follows its layout, so the two bottom
        // layouts are named in different styles.
        case com.cytevan.health.R.layout.questionnaire_result_bottom_history_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_result_bottom_history_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_result_bottom_history_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.ResultButtonsBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.questionnaire_result_bottom_save_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_result_bottom_save_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_result_bottom_save_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.QuestionnaireResultBottomSaveLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.questionnaire_result_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_result_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_result_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.QuestionnaireResultFragmentBinding(bindingComponent, view);
        }
        // The result item layouts map to physique classes. The plain item binds to
        // PhysiqueDescribeItemBinding, "_child" to PhysiqueDescribeSummaryBinding, and "_parent"
        // to PhysiqueDescribeBinding.
        case com.cytevan.health.R.layout.questionnaire_result_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_result_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_result_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.PhysiqueDescribeItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.questionnaire_result_item_child: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_result_item_child_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_result_item_child is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.PhysiqueDescribeSummaryBinding(bindingComponent, view);
        }
        // questionnaire_result_item_header is the one result item that binds to a class named
        // after the questionnaire, QuestionnaireResultDetailBinding, rather than to a physique
        // class.
        case com.cytevan.health.R.layout.questionnaire_result_item_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_result_item_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_result_item_header is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.QuestionnaireResultDetailBinding(bindingComponent, view);
        }
        // Returns PhysiqueDescribeBinding with no "Item" in its name, unlike the plain result
        // item's PhysiqueDescribeItemBinding.
        case com.cytevan.health.R.layout.questionnaire_result_item_parent: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/questionnaire_result_item_parent_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for questionnaire_result_item_parent is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.questionnaire.binding.PhysiqueDescribeBinding(bindingComponent, view);
        }
        // receive_prize_fragment uses a class imported from the app's own binding package.
        // share_prize_fragment, near the end, does the same.
        case com.cytevan.health.R.layout.receive_prize_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/receive_prize_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for receive_prize_fragment is invalid. Received: " + tag);
          }
          return new ReceivePrizeFragmentBinding(bindingComponent, view);
        }
        // reply_fragment, reply_image_item, report_item_layout and report_popup return classes
        // imported from the library.forum package.
        case com.cytevan.health.R.layout.reply_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/reply_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for reply_fragment is invalid. Received: " + tag);
          }
          return new ReplyFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.reply_image_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/reply_image_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for reply_image_item is invalid. Received: " + tag);
          }
          return new ReplyImageItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.report_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/report_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for report_item_layout is invalid. Received: " + tag);
          }
          return new ReportItemLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.report_popup: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/report_popup_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for report_popup is invalid. Received: " + tag);
          }
          return new ReportPopupBinding(bindingComponent, view);
        }
        // selection_detail_fragment binds to SelectionDetailBinding, and selection_detail_header
        // binds to SelectionItemBinding. The header's class name says "Item", not "Header".
        case com.cytevan.health.R.layout.selection_detail_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/selection_detail_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for selection_detail_fragment is invalid. Received: " + tag);
          }
          return new SelectionDetailBinding(bindingComponent, view);
        }
        // SelectionItemBinding is named in full from tealibrary, while its fragment's
        // SelectionDetailBinding is imported from that same package.
        case com.cytevan.health.R.layout.selection_detail_header: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/selection_detail_header_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for selection_detail_header is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.SelectionItemBinding(bindingComponent, view);
        }
        // selections_fragment, with an "s", is a different layout from selection_detail_fragment.
        // getLayoutId maps "layout/selections_fragment_0" to this id.
        case com.cytevan.health.R.layout.selections_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/selections_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for selections_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.SelectionsFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.selections_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/selections_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for selections_item_layout is invalid. Received: " + tag);
          }
          return new SelectionsItemLayoutBinding(bindingComponent, view);
        }
        // special_tag_fragment and special_tag_option_item use classes imported from the app's own
        // binding package.
        case com.cytevan.health.R.layout.special_tag_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/special_tag_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for special_tag_fragment is invalid. Received: " + tag);
          }
          return new SpecialTagFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.special_tag_option_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/special_tag_option_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for special_tag_option_item is invalid. Received: " + tag);
          }
          return new SpecialTagOptionItemBinding(bindingComponent, view);
        }
        // symptom_tea_item_layout and symptom_tea_symptom use imported tealibrary classes. The
        // second binds to SymptomTeaBinding, which drops the repeated word "symptom".
        case com.cytevan.health.R.layout.symptom_tea_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/symptom_tea_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for symptom_tea_item_layout is invalid. Received: " + tag);
          }
          return new SymptomTeaItemLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.symptom_tea_symptom: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/symptom_tea_symptom_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for symptom_tea_symptom is invalid. Received: " + tag);
          }
          return new SymptomTeaBinding(bindingComponent, view);
        }
        // From tea_common_fragment through tea_wiki_search_fragment, the tea layouts mix imported
        // tealibrary classes with tealibrary classes named in full. Both forms resolve to the same
        // package.
        case com.cytevan.health.R.layout.tea_common_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_common_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_common_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.TeaCommonFragmentBinding(bindingComponent, view);
        }
        // tea_flavor_fragment uses a class imported from the app's own binding package, not from
        // tealibrary.
        case com.cytevan.health.R.layout.tea_flavor_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_flavor_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_flavor_fragment is invalid. Received: " + tag);
          }
          return new TeaFlavorFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.tea_herb_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_herb_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_herb_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.TeaHerbFragmentBinding(bindingComponent, view);
        }
        // tea_taste_fragment and tea_taste_item_layout also use imported classes from the app's
        // own binding package.
        case com.cytevan.health.R.layout.tea_taste_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_taste_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_taste_fragment is invalid. Received: " + tag);
          }
          return new TeaTasteFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.tea_taste_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_taste_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_taste_item_layout is invalid. Received: " + tag);
          }
          return new TeaTasteItemLayoutBinding(bindingComponent, view);
        }
        // tea_wiki_home_category_item, tea_wiki_home_fragment and tea_wiki_home_item are three
        // ids. Only the item uses an imported class; the other two name tealibrary classes in
        // full.
        case com.cytevan.health.R.layout.tea_wiki_home_category_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_wiki_home_category_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_wiki_home_category_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.TeaWikiHomeCategoryItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.tea_wiki_home_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_wiki_home_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_wiki_home_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.TeaWikiHomeFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.tea_wiki_home_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_wiki_home_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_wiki_home_item is invalid. Received: " + tag);
          }
          return new TeaWikiHomeItemBinding(bindingComponent, view);
        }
        // tea_wiki_search_fragment uses an imported tealibrary class. Its item layout,
        // tea_wiki_search_item_layout, has its own case at the end of the switch.
        case com.cytevan.health.R.layout.tea_wiki_search_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_wiki_search_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_wiki_search_fragment is invalid. Received: " + tag);
          }
          return new TeaWikiSearchFragmentBinding(bindingComponent, view);
        }
        // account_security_fragment and account_security_item return classes from the userlibrary
        // binding package by full name.
        case com.cytevan.health.R.layout.account_security_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/account_security_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for account_security_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.userlibrary.databinding.AccountSecurityFragmentBinding(bindingComponent, view);
        }
        // account_security_item binds to LoginModeItemBinding, whose name follows neither
        // "account" nor "security".
        case com.cytevan.health.R.layout.account_security_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/account_security_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for account_security_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.userlibrary.databinding.LoginModeItemBinding(bindingComponent, view);
        }
        // ad_dialog and bonus_dialog use classes imported from the app's own binding package.
        // getLayoutId lists both tags.
        case com.cytevan.health.R.layout.ad_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/ad_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for ad_dialog is invalid. Received: " + tag);
          }
          return new AdDialogBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.bonus_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/bonus_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for bonus_dialog is invalid. Received: " + tag);
          }
          return new BonusDialogBinding(bindingComponent, view);
        }
        // choose_habitus_fragment, choose_prevent_illness_fragment and
        // choose_prevent_illness_item_parent all use imported classes from the app's own binding
        // package.
        case com.cytevan.health.R.layout.choose_habitus_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/choose_habitus_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for choose_habitus_fragment is invalid. Received: " + tag);
          }
          return new ChooseHabitusFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.choose_prevent_illness_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/choose_prevent_illness_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for choose_prevent_illness_fragment is invalid. Received: " + tag);
          }
          return new ChoosePreventIllnessFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.choose_prevent_illness_item_parent: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/choose_prevent_illness_item_parent_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for choose_prevent_illness_item_parent is invalid. Received: " + tag);
          }
          return new ChoosePreventIllnessItemParentBinding(bindingComponent, view);
        }
        // Returns FitnessHistoryItemBinding2. The unsuffixed class belongs to
        // fitness_ed_item_layout, earlier in the switch.
        case com.cytevan.health.R.layout.fitness_ing_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_ing_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_ing_item_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessHistoryItemBinding2(bindingComponent, view);
        }
        // From fitness_list_fragment through fitness_tags_fragment, each case returns a
        // library.fitness class named after its layout, by full name.
        case com.cytevan.health.R.layout.fitness_list_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_list_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_list_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessListFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.fitness_report_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_report_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_report_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessReportFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.fitness_symptom_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_symptom_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_symptom_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessSymptomFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.fitness_tags_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/fitness_tags_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fitness_tags_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.fitness.databinding.FitnessTagsFragmentBinding(bindingComponent, view);
        }
        // home_tea_health_item and home_tea_toolbar_layout return tealibrary classes. The
        // toolbar's class is HomeTeaToolbarBinding, without "Layout" in its name.
        case com.cytevan.health.R.layout.home_tea_health_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_health_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_health_item is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaHealthItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.home_tea_toolbar_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/home_tea_toolbar_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for home_tea_toolbar_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.HomeTeaToolbarBinding(bindingComponent, view);
        }
        // illness_question_fragment returns IllnessQuestionFragmentBinding from illness.binding,
        // the same package as the other illness fragments.
        case com.cytevan.health.R.layout.illness_question_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/illness_question_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for illness_question_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.illness.binding.IllnessQuestionFragmentBinding(bindingComponent, view);
        }
        // information_item and information_list_fragment use classes imported from the app's own
        // binding package.
        case com.cytevan.health.R.layout.information_item: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/information_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for information_item is invalid. Received: " + tag);
          }
          return new InformationItemBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.information_list_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/information_list_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for information_list_fragment is invalid. Received: " + tag);
          }
          return new InformationListFragmentBinding(bindingComponent, view);
        }
        // login_check_phone_fragment binds to CheckPhoneFragmentBinding in the userlibrary
        // package. The "login" prefix of the layout name is not in the class name.
        case com.cytevan.health.R.layout.login_check_phone_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/login_check_phone_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for login_check_phone_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.userlibrary.databinding.CheckPhoneFragmentBinding(bindingComponent, view);
        }
        // LoginRightBottomLayoutBinding is named in full although its package is the same app
        // binding package most imports at the top come from. The qualified and imported forms
        // resolve the same way.
        case com.cytevan.health.R.layout.login_right_bottom_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/login_right_bottom_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for login_right_bottom_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.databinding.LoginRightBottomLayoutBinding(bindingComponent, view);
        }
        // login_tag_fragment uses a class imported from the app's own binding package, while the
        // other login layouts use userlibrary classes.
        case com.cytevan.health.R.layout.login_tag_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/login_tag_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for login_tag_fragment is invalid. Received: " + tag);
          }
          return new LoginTagFragmentBinding(bindingComponent, view);
        }
        // login_third_part_layout returns a userlibrary class named after its layout.
        case com.cytevan.health.R.layout.login_third_part_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/login_third_part_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for login_third_part_layout is invalid. Received: " + tag);
          }
          return new com.cytevan.health.userlibrary.databinding.LoginThirdPartLayoutBinding(bindingComponent, view);
        }
        // movement_fragment returns the imported MovementFragmentBinding from library.fitness.
        case com.cytevan.health.R.layout.movement_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/movement_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for movement_fragment is invalid. Received: " + tag);
          }
          return new MovementFragmentBinding(bindingComponent, view);
        }
        // perfect_info_item_layout and personal_open_tag_dialog use classes imported from the
        // app's own binding package.
        case com.cytevan.health.R.layout.perfect_info_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/perfect_info_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for perfect_info_item_layout is invalid. Received: " + tag);
          }
          return new PerfectInfoItemLayoutBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.personal_open_tag_dialog: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/personal_open_tag_dialog_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for personal_open_tag_dialog is invalid. Received: " + tag);
          }
          return new PersonalOpenTagDialogBinding(bindingComponent, view);
        }
        // phone_bind_fragment and phone_code_fragment return userlibrary classes by full name.
        case com.cytevan.health.R.layout.phone_bind_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/phone_bind_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for phone_bind_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.userlibrary.databinding.PhoneBindFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.phone_code_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/phone_code_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for phone_code_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.userlibrary.databinding.PhoneCodeFragmentBinding(bindingComponent, view);
        }
        // post_detail_popup returns PostDetailPopupBinding from library.forum by full name.
        case com.cytevan.health.R.layout.post_detail_popup: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/post_detail_popup_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for post_detail_popup is invalid. Received: " + tag);
          }
          return new com.cytevan.health.library.forum.databinding.PostDetailPopupBinding(bindingComponent, view);
        }
        // profile_fragment and share_prize_fragment use classes imported from the app's own
        // binding package.
        case com.cytevan.health.R.layout.profile_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/profile_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for profile_fragment is invalid. Received: " + tag);
          }
          return new ProfileFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.share_prize_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/share_prize_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for share_prize_fragment is invalid. Received: " + tag);
          }
          return new SharePrizeFragmentBinding(bindingComponent, view);
        }
        // tea_qa_fragment and tea_vegetable_fragment return tealibrary classes named in full.
        case com.cytevan.health.R.layout.tea_qa_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_qa_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_qa_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.TeaQaFragmentBinding(bindingComponent, view);
        }
        case com.cytevan.health.R.layout.tea_vegetable_fragment: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_vegetable_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_vegetable_fragment is invalid. Received: " + tag);
          }
          return new com.cytevan.health.tealibrary.databinding.TeaVegetableFragmentBinding(bindingComponent, view);
        }
        // Last case. getLayoutId maps "layout/tea_wiki_search_item_layout_0" back to this id, so
        // the last tag in the first switch is covered in the other direction as well.
        case com.cytevan.health.R.layout.tea_wiki_search_item_layout: {
          final Object tag = view.getTag();
          if(tag == null) {
            throw new RuntimeException("view must have a tag");
          } if (!"layout/tea_wiki_search_item_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tea_wiki_search_item_layout is invalid. Received: " + tag);
          }
          return new TeaWikiSearchItemLayoutBinding(bindingComponent, view);
        }
      }
    // Reached when layoutId matches no case, for example 0, which getLayoutId returns for an
    // unknown tag. The caller then gets null rather than an exception, and must test for it before
    // using the result.
    return null;
  }

  /**
   * Maps a root-view tag string to a layout id. Only exact tag strings are recognised. For
   * example, "layout/ad_dialog_0" gives R.layout.ad_dialog, while "layout/ad_dialog",
   * "Layout/ad_dialog_0" or any unlisted text gives 0. The result can be passed to getDataBinder,
   * which then repeats the tag check against the view.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so null is turned into 0 before the
    // switch is reached.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by equals, so letters must agree in case and the trailing "_0" must
    // be present. Case order here is unrelated to the order of the first switch and does not
    // affect the result.
    switch(tag) {
      // Each entry maps a tag to the id whose getDataBinder case expects that same tag. For
      // example, "layout/questionnaire_result_item_child_0" gives the id whose case accepts
      // exactly that string.
      case "layout/questionnaire_result_item_child_0":
          return com.cytevan.health.R.layout.questionnaire_result_item_child;
      case "layout/main_news_post_layout_0":
          return com.cytevan.health.R.layout.main_news_post_layout;
      case "layout/reply_fragment_0":
          return com.cytevan.health.R.layout.reply_fragment;
      case "layout/article_list_fragment_0":
          return com.cytevan.health.R.layout.article_list_fragment;
      case "layout/personal_prize_fragment_0":
          return com.cytevan.health.R.layout.personal_prize_fragment;
      case "layout/home_tea_content_selection_item_0":
          return com.cytevan.health.R.layout.home_tea_content_selection_item;
      case "layout/questionnaire_result_item_parent_0":
          return com.cytevan.health.R.layout.questionnaire_result_item_parent;
      case "layout/login_check_phone_fragment_0":
          return com.cytevan.health.R.layout.login_check_phone_fragment;
      // Tag for fitness_ing_item_layout. The binder for that id returns
      // FitnessHistoryItemBinding2.
      case "layout/fitness_ing_item_layout_0":
          return com.cytevan.health.R.layout.fitness_ing_item_layout;
      case "layout/habitus_fragment_0":
          return com.cytevan.health.R.layout.habitus_fragment;
      case "layout/illness_option_item_tongue_0":
          return com.cytevan.health.R.layout.illness_option_item_tongue;
      case "layout/information_list_fragment_0":
          return com.cytevan.health.R.layout.information_list_fragment;
      case "layout/ad_dialog_0":
          return com.cytevan.health.R.layout.ad_dialog;
      case "layout/main_news_article_layout_0":
          return com.cytevan.health.R.layout.main_news_article_layout;
      case "layout/home_doctor_header_item_layout_0":
          return com.cytevan.health.R.layout.home_doctor_header_item_layout;
      case "layout/home_tea_header_0":
          return com.cytevan.health.R.layout.home_tea_header;
      case "layout/tea_vegetable_fragment_0":
          return com.cytevan.health.R.layout.tea_vegetable_fragment;
      case "layout/home_doctor_tools_item_0":
          return com.cytevan.health.R.layout.home_doctor_tools_item;
      case "layout/fitness_report_fragment_0":
          return com.cytevan.health.R.layout.fitness_report_fragment;
      case "layout/home_doctor_recommend_tea_detail_0":
          return com.cytevan.health.R.layout.home_doctor_recommend_tea_detail;
      case "layout/tea_herb_fragment_0":
          return com.cytevan.health.R.layout.tea_herb_fragment;
      case "layout/illness_question_fragment_0":
          return com.cytevan.health.R.layout.illness_question_fragment;
      case "layout/massage_fragment_0":
          return com.cytevan.health.R.layout.massage_fragment;
      case "layout/phone_code_fragment_0":
          return com.cytevan.health.R.layout.phone_code_fragment;
      case "layout/offline_activity_fragment_0":
          return com.cytevan.health.R.layout.offline_activity_fragment;
      case "layout/fitness_detail_fragment_0":
          return com.cytevan.health.R.layout.fitness_detail_fragment;
      case "layout/interest_tea_item_layout_0":
          return com.cytevan.health.R.layout.interest_tea_item_layout;
      case "layout/fitness_detail_sign_past_item_layout_0":
          return com.cytevan.health.R.layout.fitness_detail_sign_past_item_layout;
      case "layout/personal_tag_dialog_0":
          return com.cytevan.health.R.layout.personal_tag_dialog;
      case "layout/personal_discount_fragment_0":
          return com.cytevan.health.R.layout.personal_discount_fragment;
      case "layout/home_tea_fragment_0":
          return com.cytevan.health.R.layout.home_tea_fragment;
      // Tag for courses_stick_item_layout, whose binding class is VideoItemBinding. The tag
      // follows the layout name, not the class name.
      case "layout/courses_stick_item_layout_0":
          return com.cytevan.health.R.layout.courses_stick_item_layout;
      case "layout/fitness_tags_fragment_0":
          return com.cytevan.health.R.layout.fitness_tags_fragment;
      case "layout/physique_history_fragment_0":
          return com.cytevan.health.R.layout.physique_history_fragment;
      case "layout/question_fragment_0":
          return com.cytevan.health.R.layout.question_fragment;
      case "layout/fitness_detail_suggestion_item_0":
          return com.cytevan.health.R.layout.fitness_detail_suggestion_item;
      case "layout/home_mine_fragment_0":
          return com.cytevan.health.R.layout.home_mine_fragment;
      case "layout/full_wiki_search_item_layout_0":
          return com.cytevan.health.R.layout.full_wiki_search_item_layout;
      case "layout/feedback_fragment_0":
          return com.cytevan.health.R.layout.feedback_fragment;
      case "layout/fitness_detail_herb_tea_ingredient_layout_0":
          return com.cytevan.health.R.layout.fitness_detail_herb_tea_ingredient_layout;
      case "layout/course_list_fragment_0":
          return com.cytevan.health.R.layout.course_list_fragment;
      case "layout/main_news_course_layout_0":
          return com.cytevan.health.R.layout.main_news_course_layout;
      case "layout/illness_history_item_0":
          return com.cytevan.health.R.layout.illness_history_item;
      case "layout/home_doctor_user_info_0":
          return com.cytevan.health.R.layout.home_doctor_user_info;
      case "layout/symptom_tea_item_layout_0":
          return com.cytevan.health.R.layout.symptom_tea_item_layout;
      case "layout/choose_habitus_fragment_0":
          return com.cytevan.health.R.layout.choose_habitus_fragment;
      case "layout/choose_prevent_illness_fragment_0":
          return com.cytevan.health.R.layout.choose_prevent_illness_fragment;
      case "layout/fitness_detail_sign_today_item_layout_0":
          return com.cytevan.health.R.layout.fitness_detail_sign_today_item_layout;
      case "layout/selections_item_layout_0":
          return com.cytevan.health.R.layout.selections_item_layout;
      case "layout/my_archives_fragment_0":
          return com.cytevan.health.R.layout.my_archives_fragment;
      case "layout/full_search_fragment_0":
          return com.cytevan.health.R.layout.full_search_fragment;
      case "layout/question_option_item_0":
          return com.cytevan.health.R.layout.question_option_item;
      case "layout/personal_select_tag_dialog_0":
          return com.cytevan.health.R.layout.personal_select_tag_dialog;
      case "layout/home_illness_item_0":
          return com.cytevan.health.R.layout.home_illness_item;
      case "layout/fitness_detail_herb_tea_0":
          return com.cytevan.health.R.layout.fitness_detail_herb_tea;
      case "layout/illness_history_exception_layout_0":
          return com.cytevan.health.R.layout.illness_history_exception_layout;
      case "layout/illness_wiki_home_item_0":
          return com.cytevan.health.R.layout.illness_wiki_home_item;
      case "layout/illness_report_fragment_0":
          return com.cytevan.health.R.layout.illness_report_fragment;
      case "layout/report_item_layout_0":
          return com.cytevan.health.R.layout.report_item_layout;
      case "layout/questionnaire_result_item_0":
          return com.cytevan.health.R.layout.questionnaire_result_item;
      case "layout/fitness_list_item_0":
          return com.cytevan.health.R.layout.fitness_list_item;
      case "layout/new_post_fragment_0":
          return com.cytevan.health.R.layout.new_post_fragment;
      case "layout/home_doctor_fragment_0":
          return com.cytevan.health.R.layout.home_doctor_fragment;
      case "layout/fitness_detail_sign_layout_0":
          return com.cytevan.health.R.layout.fitness_detail_sign_layout;
      // login_right_bottom_layout's tag. Its case in getDataBinder names the binding class in
      // full, but the tag has the same form as every other.
      case "layout/login_right_bottom_layout_0":
          return com.cytevan.health.R.layout.login_right_bottom_layout;
      case "layout/login_third_part_layout_0":
          return com.cytevan.health.R.layout.login_third_part_layout;
      case "layout/fitness_detail_common_tea_0":
          return com.cytevan.health.R.layout.fitness_detail_common_tea;
      case "layout/questionnaire_home_fragment_0":
          return com.cytevan.health.R.layout.questionnaire_home_fragment;
      case "layout/home_doctor_fitness_list_layout_0":
          return com.cytevan.health.R.layout.home_doctor_fitness_list_layout;
      case "layout/illness_wiki_home_fragment_0":
          return com.cytevan.health.R.layout.illness_wiki_home_fragment;
      case "layout/fitness_detail_life_item_0":
          return com.cytevan.health.R.layout.fitness_detail_life_item;
      case "layout/account_security_fragment_0":
          return com.cytevan.health.R.layout.account_security_fragment;
      case "layout/fitness_detail_herb_ingredient_item_0":
          return com.cytevan.health.R.layout.fitness_detail_herb_ingredient_item;
      case "layout/home_doctor_hot_illness_item_layout_0":
          return com.cytevan.health.R.layout.home_doctor_hot_illness_item_layout;
      case "layout/personal_open_tag_dialog_0":
          return com.cytevan.health.R.layout.personal_open_tag_dialog;
      case "layout/profile_fragment_0":
          return com.cytevan.health.R.layout.profile_fragment;
      case "layout/login_tag_fragment_0":
          return com.cytevan.health.R.layout.login_tag_fragment;
      case "layout/main_fragment_0":
          return com.cytevan.health.R.layout.main_fragment;
      case "layout/home_doctor_fitness_item_0":
          return com.cytevan.health.R.layout.home_doctor_fitness_item;
      case "layout/physique_history_item_0":
          return com.cytevan.health.R.layout.physique_history_item;
      case "layout/illness_history_fragment_0":
          return com.cytevan.health.R.layout.illness_history_fragment;
      case "layout/tea_wiki_home_item_0":
          return com.cytevan.health.R.layout.tea_wiki_home_item;
      case "layout/home_tea_content_media_item_0":
          return com.cytevan.health.R.layout.home_tea_content_media_item;
      case "layout/questionnaire_result_item_header_0":
          return com.cytevan.health.R.layout.questionnaire_result_item_header;
      case "layout/healthy_article_item_layout_0":
          return com.cytevan.health.R.layout.healthy_article_item_layout;
      case "layout/home_bonus_layout_0":
          return com.cytevan.health.R.layout.home_bonus_layout;
      case "layout/courses_item_layout_0":
          return com.cytevan.health.R.layout.courses_item_layout;
      case "layout/selection_detail_header_0":
          return com.cytevan.health.R.layout.selection_detail_header;
      case "layout/bonus_dialog_0":
          return com.cytevan.health.R.layout.bonus_dialog;
      case "layout/fitness_detail_habit_0":
          return com.cytevan.health.R.layout.fitness_detail_habit;
      case "layout/tea_wiki_search_item_layout_0":
          return com.cytevan.health.R.layout.tea_wiki_search_item_layout;
      case "layout/offline_activity_item_layout_0":
          return com.cytevan.health.R.layout.offline_activity_item_layout;
      case "layout/fitness_movement_item_0":
          return com.cytevan.health.R.layout.fitness_movement_item;
      case "layout/main_header_simplify_physical_0":
          return com.cytevan.health.R.layout.main_header_simplify_physical;
      case "layout/main_header_0":
          return com.cytevan.health.R.layout.main_header;
      case "layout/main_news_tea_layout_0":
          return com.cytevan.health.R.layout.main_news_tea_layout;
      case "layout/perfect_info_item_layout_0":
          return com.cytevan.health.R.layout.perfect_info_item_layout;
      case "layout/illness_wiki_search_item_layout_0":
          return com.cytevan.health.R.layout.illness_wiki_search_item_layout;
      case "layout/article_item_layout_with_padding_0":
          return com.cytevan.health.R.layout.article_item_layout_with_padding;
      case "layout/home_doctor_recommend_tea_layout_0":
          return com.cytevan.health.R.layout.home_doctor_recommend_tea_layout;
      case "layout/tea_common_fragment_0":
          return com.cytevan.health.R.layout.tea_common_fragment;
      case "layout/report_popup_0":
          return com.cytevan.health.R.layout.report_popup;
      case "layout/home_doctor_recommend_start_physique_0":
          return com.cytevan.health.R.layout.home_doctor_recommend_start_physique;
      case "layout/my_doing_fitness_fragment_0":
          return com.cytevan.health.R.layout.my_doing_fitness_fragment;
      case "layout/receive_prize_fragment_0":
          return com.cytevan.health.R.layout.receive_prize_fragment;
      case "layout/article_item_layout_0":
          return com.cytevan.health.R.layout.article_item_layout;
      // Tag for account_security_item, whose binder returns LoginModeItemBinding from the
      // userlibrary package.
      case "layout/account_security_item_0":
          return com.cytevan.health.R.layout.account_security_item;
      case "layout/tea_taste_fragment_0":
          return com.cytevan.health.R.layout.tea_taste_fragment;
      case "layout/fitness_list_fragment_0":
          return com.cytevan.health.R.layout.fitness_list_fragment;
      case "layout/special_tag_fragment_0":
          return com.cytevan.health.R.layout.special_tag_fragment;
      case "layout/illness_option_item_0":
          return com.cytevan.health.R.layout.illness_option_item;
      case "layout/home_tea_health_item_0":
          return com.cytevan.health.R.layout.home_tea_health_item;
      case "layout/main_header_physique_option_item_0":
          return com.cytevan.health.R.layout.main_header_physique_option_item;
      case "layout/home_tea_content_common_item_0":
          return com.cytevan.health.R.layout.home_tea_content_common_item;
      case "layout/movement_fragment_0":
          return com.cytevan.health.R.layout.movement_fragment;
      case "layout/massage_item_layout_0":
          return com.cytevan.health.R.layout.massage_item_layout;
      case "layout/home_tea_common_illness_item_0":
          return com.cytevan.health.R.layout.home_tea_common_illness_item;
      case "layout/home_doctor_fitness_tags_layout_0":
          return com.cytevan.health.R.layout.home_doctor_fitness_tags_layout;
      case "layout/illness_report_item_0":
          return com.cytevan.health.R.layout.illness_report_item;
      case "layout/questionnaire_know_item_0":
          return com.cytevan.health.R.layout.questionnaire_know_item;
      case "layout/massage_content_item_layout_0":
          return com.cytevan.health.R.layout.massage_content_item_layout;
      case "layout/home_tea_content_offline_activity_item_0":
          return com.cytevan.health.R.layout.home_tea_content_offline_activity_item;
      case "layout/tea_taste_item_layout_0":
          return com.cytevan.health.R.layout.tea_taste_item_layout;
      case "layout/personal_discount_item_layout_0":
          return com.cytevan.health.R.layout.personal_discount_item_layout;
      case "layout/tea_qa_fragment_0":
          return com.cytevan.health.R.layout.tea_qa_fragment;
      case "layout/questionnaire_result_fragment_0":
          return com.cytevan.health.R.layout.questionnaire_result_fragment;
      case "layout/share_prize_fragment_0":
          return com.cytevan.health.R.layout.share_prize_fragment;
      case "layout/illness_option_item_tongue_pic_0":
          return com.cytevan.health.R.layout.illness_option_item_tongue_pic;
      case "layout/questionnaire_result_bottom_history_layout_0":
          return com.cytevan.health.R.layout.questionnaire_result_bottom_history_layout;
      case "layout/information_item_0":
          return com.cytevan.health.R.layout.information_item;
      case "layout/personal_collections_fragment_0":
          return com.cytevan.health.R.layout.personal_collections_fragment;
      case "layout/fitness_ed_item_layout_0":
          return com.cytevan.health.R.layout.fitness_ed_item_layout;
      case "layout/personal_prize_item_layout_0":
          return com.cytevan.health.R.layout.personal_prize_item_layout;
      case "layout/interest_tea_fragment_0":
          return com.cytevan.health.R.layout.interest_tea_fragment;
      case "layout/fitness_detail_life_0":
          return com.cytevan.health.R.layout.fitness_detail_life;
      case "layout/new_post_image_0":
          return com.cytevan.health.R.layout.new_post_image;
      // The bonus and daily library layouts are listed here with tags of the same form as the
      // app's own layouts. Package has no part in this lookup.
      case "layout/cash_bonus_task_item_layout_0":
          return com.cytevan.health.R.layout.cash_bonus_task_item_layout;
      case "layout/daily_share_out_view_0":
          return com.cytevan.health.R.layout.daily_share_out_view;
      case "layout/article_stick_item_layout_0":
          return com.cytevan.health.R.layout.article_stick_item_layout;
      case "layout/selection_detail_fragment_0":
          return com.cytevan.health.R.layout.selection_detail_fragment;
      case "layout/tea_flavor_fragment_0":
          return com.cytevan.health.R.layout.tea_flavor_fragment;
      case "layout/special_tag_option_item_0":
          return com.cytevan.health.R.layout.special_tag_option_item;
      case "layout/fitness_detail_sign_item_layout_0":
          return com.cytevan.health.R.layout.fitness_detail_sign_item_layout;
      case "layout/personal_progress_layout_0":
          return com.cytevan.health.R.layout.personal_progress_layout;
      case "layout/post_detail_popup_0":
          return com.cytevan.health.R.layout.post_detail_popup;
      case "layout/home_illness_fragment_0":
          return com.cytevan.health.R.layout.home_illness_fragment;
      case "layout/phone_bind_fragment_0":
          return com.cytevan.health.R.layout.phone_bind_fragment;
      case "layout/diet_item_layout_0":
          return com.cytevan.health.R.layout.diet_item_layout;
      case "layout/symptom_tea_symptom_0":
          return com.cytevan.health.R.layout.symptom_tea_symptom;
      case "layout/diet_fragment_0":
          return com.cytevan.health.R.layout.diet_fragment;
      case "layout/illness_wiki_search_fragment_0":
          return com.cytevan.health.R.layout.illness_wiki_search_fragment;
      case "layout/fitness_symptom_fragment_0":
          return com.cytevan.health.R.layout.fitness_symptom_fragment;
      case "layout/tea_wiki_home_category_item_0":
          return com.cytevan.health.R.layout.tea_wiki_home_category_item;
      case "layout/questionnaire_result_bottom_save_layout_0":
          return com.cytevan.health.R.layout.questionnaire_result_bottom_save_layout;
      case "layout/choose_prevent_illness_item_parent_0":
          return com.cytevan.health.R.layout.choose_prevent_illness_item_parent;
      case "layout/home_doctor_fitness_layout_0":
          return com.cytevan.health.R.layout.home_doctor_fitness_layout;
      case "layout/home_tea_toolbar_layout_0":
          return com.cytevan.health.R.layout.home_tea_toolbar_layout;
      case "layout/illness_wiki_home_category_item_0":
          return com.cytevan.health.R.layout.illness_wiki_home_category_item;
      case "layout/fitness_detail_cancel_layout_0":
          return com.cytevan.health.R.layout.fitness_detail_cancel_layout;
      case "layout/my_completed_fitness_fragment_0":
          return com.cytevan.health.R.layout.my_completed_fitness_fragment;
      case "layout/fitness_detail_completed_sign_layout_0":
          return com.cytevan.health.R.layout.fitness_detail_completed_sign_layout;
      case "layout/tea_wiki_search_fragment_0":
          return com.cytevan.health.R.layout.tea_wiki_search_fragment;
      case "layout/tea_wiki_home_fragment_0":
          return com.cytevan.health.R.layout.tea_wiki_home_fragment;
      case "layout/feedback_image_item_0":
          return com.cytevan.health.R.layout.feedback_image_item;
      case "layout/reply_image_item_0":
          return com.cytevan.health.R.layout.reply_image_item;
      case "layout/home_tea_doctor_item_layout_0":
          return com.cytevan.health.R.layout.home_tea_doctor_item_layout;
      // exception_layout's tag resolves to the id whose case returns ExceptionTitleBinding from
      // base.binding2.
      case "layout/exception_layout_0":
          return com.cytevan.health.R.layout.exception_layout;
      case "layout/main_toolbar_layout_0":
          return com.cytevan.health.R.layout.main_toolbar_layout;
      case "layout/selections_fragment_0":
          return com.cytevan.health.R.layout.selections_fragment;
    }
    // Unknown non-null tags also give 0. Handed to getDataBinder, that 0 matches no case and
    // produces null, so a failed lookup shows up as a null binding rather than an exception.
    return 0;
  }

  /**
   * Gives the name stored at position id in InnerBrLookup.sKeys. Ids run from 0 to sKeys.length -
   * 1. For example, 0 gives "_all", 1 gives "articleEmpty" and 31 gives "visibleAllView".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Ids outside the array give null instead of ArrayIndexOutOfBoundsException. With 32 names, -1
    // and 32 both return null.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    // Reading the field triggers loading of the nested class on first use. Later calls read the
    // same array without further setup.
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The overload for a layout with several root views returns null for every layoutId. A caller
   * binding such an array of views gets no binding object from this class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Holds the id-to-name table as a static nested class. Java initialises it on the first access
   * to sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Position is the id that convertBrIdToString uses. After "_all" at 0, the names are in
     * alphabetical order. Inserting a name shifts the id of every name after it, so new entries
     * change the results of existing ids.
     */
    static String[] sKeys = new String[]{
      "_all"
      ,"articleEmpty"
      ,"canNext"
      ,"canPrev"
      ,"canSubmit"
      ,"categoryEmpty"
      ,"clickable"
      ,"discountEmpty"
      ,"empty"
      ,"fitnessListEmpty"
      ,"hasPrev"
      ,"historyEmpty"
      ,"hotEmpty"
      ,"illnessEmpty"
      ,"obj"
      ,"physicalAnswerEmpty"
      ,"prizeEmpty"
      ,"recommendContentsEmpty"
      ,"searchByNameEmpty"
      ,"searchEmpty"
      ,"searchHotEmpty"
      ,"selectedEmpty"
      ,"showClearNameIcon"
      ,"showOtherPhysical"
      ,"showTip"
      ,"symptomEmpty"
      ,"teaEmpty"
      ,"toolsEmpty"
      ,"type"
      ,"view"
      ,"viewModel"
      ,"visibleAllView"};
  }
}
