/*
 * Binds one fitness-course item: the course picture goes through
 * HomeDoctorBindings.bindFitnessImage, an icon is shown only while the course is running, the name
 * is shown and the join count is formatted into a string resource. Setting the course marks bit
 * 0x2 and requests a rebind; executeBindings takes and clears the bits and refreshes all four
 * child views whenever the course changed or on the initial bind. A tap on the root passes the
 * current course to the presenter's showFitness. Instances come from the static inflate and bind
 * factories, which check the root's layout tag.
 */
package com.cytevan.health.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class HomeDoctorFitnessItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout boundView0;
    private final ImageView boundView1;
    private final ImageView boundView2;
    private final android.widget.TextView boundView3;
    private final android.widget.TextView boundView4;
    // variables
    private com.cytevan.health.library.fitness.data.FitnessCourseModel course;
    /**
     * Held in observer slot 0 and read only when the root is clicked.
     */
    private com.cytevan.health.home.doctor.FitnessPresenter viewModel;
    // dirty bits: 0x1 viewModel, 0x2 obj, 0x4 initial bind; 0x8/0x10 record the running branch
    private long mDirtyFlags = -1L;
    // listeners
    private final View.OnClickListener mCallback2;

    public HomeDoctorFitnessItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, id 0, which setViewModel points at the presenter.
        super(bindingComponent, root, 1);
        // Five entries: 0 the root, 1 the picture, 2 the running icon, 3 the name and 4 the join
        // count.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.boundView0 = (LinearLayout) bindings[0];
        this.boundView0.setTag(null);
        this.boundView1 = (ImageView) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (ImageView) bindings[2];
        this.boundView2.setTag(null);
        this.boundView3 = (android.widget.TextView) bindings[3];
        this.boundView3.setTag(null);
        this.boundView4 = (android.widget.TextView) bindings[4];
        this.boundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets the initial-bind bit so the first pass attaches the click listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings tests (0x6 and 0x4), so the next pass does
                // all of its work.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 14 is the course and 30 the presenter; any other id returns false.
            case 14 :
                setObj((com.cytevan.health.library.fitness.data.FitnessCourseModel) variable);
                return true;
            case 30 :
                setViewModel((com.cytevan.health.home.doctor.FitnessPresenter) variable);
                return true;
        }
        return false;
    }

    public void setObj(com.cytevan.health.library.fitness.data.FitnessCourseModel course) {
        this.course = course;
        synchronized(this) {
            // Bit 0x2 is in mask 0x6, so a new course refreshes all four child views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public com.cytevan.health.library.fitness.data.FitnessCourseModel getObj() {
        return this.course;
    }
    public void setViewModel(com.cytevan.health.home.doctor.FitnessPresenter viewModel) {
        // Re-points slot 0 at the new presenter, dropping the old listener; bit 0x1 lies outside
        // both masks, so no view changes until a click reads the presenter.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public com.cytevan.health.home.doctor.FitnessPresenter getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.cytevan.health.home.doctor.FitnessPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.cytevan.health.home.doctor.FitnessPresenter ViewModel, int fieldId) {
        // Only whole-object notifications (field id 0) mark the presenter dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter running during this pass leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cytevan.health.library.fitness.data.FitnessCourseModel course = this.course;
        boolean courseRunning = false;
        com.cytevan.health.home.doctor.FitnessPresenter viewModel = this.viewModel;
        int courseRunningViewVisibleViewGone = 0;
        String viewModelResourcesGetStringAddFitnessJoinNumberCourseJoinNumber = null;
        String courseJoinNumber = null;
        java.lang.String courseName = null;
        String formatCharSequenceStringArray = null;
        java.lang.String coursePicAddress = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null course running stays false, so the icon becomes GONE, and the
                // picture address, name and join number stay null.
                if (course != null) {
                    // read course.running
                    courseRunning = course.isRunning();
                    // read course.picAddress
                    coursePicAddress = course.getPicAddress();
                    // read course.joinNumber
                    courseJoinNumber = course.getJoinNumber();
                    // read course.name
                    courseName = course.getName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(courseRunning) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read course.running ? View.VISIBLE : View.GONE
                courseRunningViewVisibleViewGone = ((courseRunning) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read @string/add_fitness_join_number
                viewModelResourcesGetStringAddFitnessJoinNumberCourseJoinNumber = this.boundView4.getResources().getString(com.cytevan.health.R.string.add_fitness_join_number);


                // read String.format(@string/add_fitness_join_number, course.joinNumber)
                formatCharSequenceStringArray = java.lang.String.format(viewModelResourcesGetStringAddFitnessJoinNumberCourseJoinNumber, courseJoinNumber);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The root gets the only callback, created with source id 1.
            this.boundView0.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null course the image binder receives a null address.
                com.cytevan.health.home.doctor.HomeDoctorBindings.bindFitnessImage(this.boundView1, coursePicAddress);
            this.boundView2.setVisibility(courseRunningViewVisibleViewGone);
            TextViewBindingAdapter.setText(this.boundView3, courseName);
            // The string resource is read from boundView4's resources on each pass and used as a
            // format pattern with joinNumber as its one argument, even when that argument is null.
            TextViewBindingAdapter.setText(this.boundView4, formatCharSequenceStringArray);
        }
    }

    /**
     * The course and presenter are read into locals at click time; the source id is not checked, a
     * null presenter makes the tap do nothing, and a null course is passed to showFitness
     * unchanged.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // course
        com.cytevan.health.library.fitness.data.FitnessCourseModel course = this.course;
        // viewModel
        com.cytevan.health.home.doctor.FitnessPresenter viewModel = this.viewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // viewModel != null
        if (viewModelJavaLangObjectNull) {


            viewModel.showFitness(course);
        }
    }

    public static HomeDoctorFitnessItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates home_doctor_fitness_item through DataBindingUtil, which builds this binding for
        // the new root.
        return (HomeDoctorFitnessItemBinding)DataBindingUtil.<HomeDoctorFitnessItemBinding>inflate(inflater, com.cytevan.health.R.layout.home_doctor_fitness_item, root, attachToRoot, bindingComponent);
    }
    public static HomeDoctorFitnessItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the tag check in bind.
        return bind(inflater.inflate(com.cytevan.health.R.layout.home_doctor_fitness_item, null, false), bindingComponent);
    }
    public static HomeDoctorFitnessItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeDoctorFitnessItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry "layout/home_doctor_fitness_item_0"; any other tag throws before a
        // binding is built.
        if (!"layout/home_doctor_fitness_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeDoctorFitnessItemBinding(bindingComponent, view);
    }
}
