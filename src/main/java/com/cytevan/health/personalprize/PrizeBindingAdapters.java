/*
 * Provides static data-binding adapters that style prize and discount list rows from a PrizeModel.
 * Prize rows branch only on send status (0, 1, 3 or other). Discount rows branch on origin (1, 2,
 * 3 or other) and, within each origin, on whether the send status is 1. A discount title amount is
 * split across two views: discount_title_content shows the integer part and discount_title_unit
 * the fraction plus units, both built by setTitlePart. Every adapter that takes a PrizeModel calls
 * into it without a null check, so bindings must pass a non-null model.
 */
package com.cytevan.health.personalprize;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevan.health.BaseApplication;
import com.cytevan.health.R;
import com.cytevan.health.base.util.DateUtils;
import com.cytevan.health.base.util.StringUtils;
import com.cytevan.health.base.widget.SelectableRoundedImageView;
import com.cytevan.health.tealibrary.data.PrizeModel;
import com.bumptech.glide.Glide;

/**
 * @desc 奖品列表binding类
 */
public class PrizeBindingAdapters {

    /**
     * Statuses 0 and 1 share the outline-only shape, while status 3 and every other status share
     * the f8f8f8-filled shape; for example status 2 falls to the last branch.
     */
    @BindingAdapter({"prize_left_back"})
    public static void bindLeftBackground(LinearLayout layout, final PrizeModel prizeModel) {
        if (prizeModel.getSendStatus() == 0) {
            layout.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_lack_right);
        } else if (prizeModel.getSendStatus() == 1) {
            layout.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_lack_right);
        } else if (prizeModel.getSendStatus() == 3) {
            layout.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_solid_f8f8f8_lack_right);
        } else {
            layout.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_solid_f8f8f8_lack_right);
        }
    }

    /**
     * Uses the same status split as the left background, white for 0 and 1 and f8f8f8 otherwise,
     * so both halves of the row match.
     */
    @BindingAdapter({"prize_middle_back"})
    public static void bindMiddleBackground(LinearLayout layout, final PrizeModel prizeModel) {
        Context context = layout.getContext();
        if (prizeModel.getSendStatus() == 0) {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        } else if (prizeModel.getSendStatus() == 1) {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
        } else if (prizeModel.getSendStatus() == 3) {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
        } else {
            layout.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
        }
    }

    @BindingAdapter({"prize_submit_text"})
    public static void bindSubmitText(TextView textView, final PrizeModel prizeModel) {
        Context context = textView.getContext();
        // The placeholder label is set first so that the view measures with text in place before
        // the posted block runs.
        textView.setText(context.getResources().getString(R.string.now_receive_prize));
        textView.post(() -> {
            // Runs after layout, so getWidth returns the measured width; pinning the width stops
            // the button from resizing when the label changes below.
            textView.getLayoutParams().width = textView.getWidth();
            // Status 0 gets the receive label in fc6f54, 1 the received label, 3 the sent label,
            // and any other status the invalid label; 3 and others both use grey text on the
            // filled shape.
            if (prizeModel.getSendStatus() == 0) {
                //领取
                textView.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_lack_left);
                textView.setText(context.getResources().getString(R.string.now_receive_prize));
                textView.setTextColor(context.getResources().getColor(R.color.color_fc6f54));
            } else if (prizeModel.getSendStatus() == 1) {
                textView.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_lack_left);
                textView.setText(context.getResources().getString(R.string.already_receive_prize));
                textView.setTextColor(context.getResources().getColor(R.color.color_333333));
            } else if (prizeModel.getSendStatus() == 3) {
                textView.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_solid_f8f8f8_lack_left);
                textView.setText(context.getResources().getString(R.string.already_send_prize));
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                textView.setBackgroundResource(R.drawable.drawable_rectangle_color_e5e5e5_solid_f8f8f8_lack_left);
                textView.setText(context.getResources().getString(R.string.already_invalid));
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        });
    }

    @BindingAdapter({"personal_prize_name"})
    public static void bindPrizeName(TextView textView, final PrizeModel prizeModel) {
        Context context = textView.getContext();
        textView.setText(prizeModel.getPrizeName());

        // Only statuses 0 and 1 keep the dark 333333 name colour; every other status greys it out.
        if (prizeModel.getSendStatus() == 0 || prizeModel.getSendStatus() == 1) {
            textView.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }


    @BindingAdapter({"discount_left_back"})
    public static void bindDiscountLeftBackground(LinearLayout linearLayout, final PrizeModel prizeModel) {
        int type = prizeModel.getOrigin();
        int status = prizeModel.getSendStatus();

        // Within origins 1 to 3, a status other than 1 always gives the d8d8d8 shape; status 1
        // gives fc6f54 for origin 1 and fdbf6d for 2 and 3. An unknown origin always gets fdbf6d,
        // whatever the status; for example origin 5 with status 4.
        if (type == 1) {
            if (status == 1) {
                linearLayout.setBackgroundResource(R.drawable.drawable_rectangle_color_fc6f54__lack_right);
            } else {
                linearLayout.setBackgroundResource(R.drawable.drawable_rectangle_color_d8d8d8_lack_right);
            }
        } else if (type == 2) {
            if (status == 1) {
                linearLayout.setBackgroundResource(R.drawable.drawable_rectangle_color_fdbf6d_lack_right);
            } else {
                linearLayout.setBackgroundResource(R.drawable.drawable_rectangle_color_d8d8d8_lack_right);
            }
        } else if (type == 3) {
            if (status == 1) {
                linearLayout.setBackgroundResource(R.drawable.drawable_rectangle_color_fdbf6d_lack_right);
            } else {
                linearLayout.setBackgroundResource(R.drawable.drawable_rectangle_color_d8d8d8_lack_right);
            }
        } else {
            linearLayout.setBackgroundResource(R.drawable.drawable_rectangle_color_fdbf6d_lack_right);
        }
    }

    @BindingAdapter({"discount_right_text"})
    public static void bindDiscountRightText(TextView textView, final PrizeModel prizeModel) {
        Context context = textView.getContext();
        // Same pinning as bindSubmitText: the placeholder is measured first, then the posted block
        // fixes the width before it swaps the label.
        textView.setText(context.getResources().getString(R.string.now_receive_prize));
        textView.post(() -> {
            textView.getLayoutParams().width = textView.getWidth();
            int type = prizeModel.getOrigin();
            int status = prizeModel.getSendStatus();

            // For status 1, origin 1 shows the use label in fc6f54, while origins 2 and 3 show the
            // go-use label in ff8204. For any other status the text turns grey, and status 4 gets
            // the used label while the rest get the invalid label.
            if (type == 1) {
                if (status == 1) {
                    //立即使用
                    textView.setTextColor(context.getResources().getColor(R.color.color_fc6f54));
                    textView.setText(context.getResources().getString(R.string.person__use_prize));
                    textView.setBackgroundResource(R.drawable.drawable_rectangle_color_fc6f54__lack_left);
                } else {
                    //不可使用
                    textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                    if (status == 4) {
                        //已使用
                        textView.setText(context.getResources().getString(R.string.already_user_discount));
                    } else {
                        textView.setText(context.getResources().getString(R.string.already_invalid));
                    }

                    textView.setBackgroundResource(R.drawable.drawable_rectangle_color_d8d8d8_lack_left);
                }
            } else if (type == 2) {
                if (status == 1) {
                    //立即使用
                    textView.setText(context.getResources().getString(R.string.go_use_discount));
                    textView.setTextColor(context.getResources().getColor(R.color.color_ff8204));
                    textView.setBackgroundResource(R.drawable.drawable_rectangle_color_fdbf6d_lack_left);
                } else {
                    //不可使用
                    textView.setBackgroundResource(R.drawable.drawable_rectangle_color_d8d8d8_lack_left);
                    textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                    if (status == 4) {
                        //已使用
                        textView.setText(context.getResources().getString(R.string.already_user_discount));
                    } else {
                        textView.setText(context.getResources().getString(R.string.already_invalid));
                    }
                }
            } else if (type == 3) {
                if (status == 1) {
                    //立即使用
                    textView.setText(context.getResources().getString(R.string.go_use_discount));
                    textView.setTextColor(context.getResources().getColor(R.color.color_ff8204));
                    textView.setBackgroundResource(R.drawable.drawable_rectangle_color_fdbf6d_lack_left);
                } else {
                    //不可使用
                    textView.setBackgroundResource(R.drawable.drawable_rectangle_color_d8d8d8_lack_left);
                    textView.setTextColor(context.getResources().getColor(R.color.color_999999));
                    if (status == 4) {
                        //已使用
                        textView.setText(context.getResources().getString(R.string.already_user_discount));
                    } else {
                        textView.setText(context.getResources().getString(R.string.already_invalid));
                    }
                }
            } else {
                // An unknown origin changes only the background, so the placeholder label stays
                // and the text colour is whatever the view already had.
                textView.setBackgroundResource(R.drawable.drawable_rectangle_color_fdbf6d_lack_left);
            }
        });
    }

    @BindingAdapter({"discount_title_content"})
    public static void bindDiscountTitle(TextView textView, final PrizeModel prizeModel) {
        // The colour is applied before the text, whichever branch runs. Empty units show the full
        // prize name, and otherwise only the integer part of the amount is shown.
        applyTitleColor(textView, prizeModel);
        if (StringUtils.isEmpty(prizeModel.getUnits())) {
            textView.setText(prizeModel.getPrizeName());
        } else {
            setTitlePart(textView, prizeModel, 0);
        }
    }

    /**
     * Status 1 picks a colour by origin: fc6f54 for origin 1 and for unknown origins, ff8204 for
     * origins 2 and 3. Any other status is grey. Unlike the background adapters, an unknown origin
     * here still depends on status.
     */
    private static void applyTitleColor(TextView textView, final PrizeModel prizeModel) {
        Context context = textView.getContext();
        int type = prizeModel.getOrigin();
        int status = prizeModel.getSendStatus();

        if (type == 1) {
            if (status == 1) {
                textView.setTextColor(context.getResources().getColor(R.color.color_fc6f54));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        } else if (type == 2) {
            if (status == 1) {
                textView.setTextColor(context.getResources().getColor(R.color.color_ff8204));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        } else if (type == 3) {
            if (status == 1) {
                textView.setTextColor(context.getResources().getColor(R.color.color_ff8204));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        } else {
            if (status == 1) {
                textView.setTextColor(context.getResources().getColor(R.color.color_fc6f54));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
        }
    }

    private static void setTitlePart(TextView textView, final PrizeModel prizeModel, int pos) {
        // Works on the amount's string form. Splitting on an escaped dot matters, because a bare
        // "." would match every character as a regex.
        String amountText = "" + prizeModel.getAmount();
        if (amountText.contains(".")) {
            String[] split = amountText.split("\\.");
            // pos 0 gives the integer part. Any other pos gives the fraction plus units, or the
            // units alone when the fraction is all zeros. Example with units "u": 12.5 gives "12"
            // and ".5u"; 20.0 gives "20" and "u"; 3.50 would give ".50u", since only the zero test
            // parses the fraction.
            if (pos == 0) {
                textView.setText(split[0]);
            } else {
                double delAmount = Double.parseDouble("0." + split[1]);
                if (delAmount != 0) {
                    textView.setText("." + split[1] + prizeModel.getUnits());
                } else {
                    textView.setText(prizeModel.getUnits());
                }
            }

        } else {
            // Without a dot, the full amount text is set whatever pos is.
            textView.setText(amountText);
        }

    }

    @BindingAdapter({"discount_title_unit"})
    public static void bindDiscountUnit(TextView textView, final PrizeModel prizeModel) {
        // Visibility is set in both branches, so the view never keeps the state from an earlier
        // bind. Its colour matches the title because the same applyTitleColor runs.
        if (StringUtils.isEmpty(prizeModel.getUnits())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            applyTitleColor(textView, prizeModel);
            setTitlePart(textView, prizeModel, 1);
        }

    }


    @BindingAdapter({"discount_space_top_back"})
    public static void bindDiscountTopBackground(TextView textView, final PrizeModel prizeModel) {
        int type = prizeModel.getOrigin();
        int status = prizeModel.getSendStatus();

        // Status 1 picks the top cap by origin: fc6f54 for origin 1, fdbf6d for 2 and 3, fc6f54
        // for unknown origins. Any other status in origins 1 to 3 gives d8d8d8.
        if (type == 1) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_fc6f54_top);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_d8d8d8_top);
            }
        } else if (type == 2) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_fdbf6d_top);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_d8d8d8_top);
            }
        } else if (type == 3) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_fdbf6d_top);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_d8d8d8_top);
            }
        } else {
            textView.setBackgroundResource(R.drawable.drawable_circle_color_fc6f54_top);
        }
    }

    @BindingAdapter({"discount_space_line_back"})
    public static void bindDiscountLineBackground(TextView textView, final PrizeModel prizeModel) {
        int type = prizeModel.getOrigin();
        int status = prizeModel.getSendStatus();

        // The dotted divider uses the same colour choice as the top cap, so the cap and the line
        // always agree.
        if (type == 1) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_dotted_vertical_line_color_fc6f54);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_dotted_vertical_line_color_d8d8d8);
            }
        } else if (type == 2) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_dotted_vertical_line_color_fdbf6d);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_dotted_vertical_line_color_d8d8d8);
            }
        } else if (type == 3) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_dotted_vertical_line_color_fdbf6d);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_dotted_vertical_line_color_d8d8d8);
            }
        } else {
            textView.setBackgroundResource(R.drawable.drawable_dotted_vertical_line_color_fc6f54);
        }
    }

    @BindingAdapter({"discount_space_linear"})
    public static void bindDiscountSpaceBackground(LinearLayout linearLayout, final PrizeModel prizeModel) {
        int type = prizeModel.getOrigin();
        int status = prizeModel.getSendStatus();
        Context context = linearLayout.getContext();
        // Fills the band between the caps: fff1ea for an active origin 1, fff2e6 for active
        // origins 2 and 3 and for any unknown origin, and f8f8f8 when the status isn't 1 within
        // origins 1 to 3.
        if (type == 1) {
            if (status == 1) {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_fff1ea));
            } else {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
            }
        } else if (type == 2) {
            if (status == 1) {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_fff2e6));
            } else {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
            }
        } else if (type == 3) {
            if (status == 1) {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_fff2e6));
            } else {
                linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_f8f8f8));
            }
        } else {
            linearLayout.setBackgroundColor(context.getResources().getColor(R.color.color_fff2e6));
        }
    }

    @BindingAdapter({"discount_space_bottom_back"})
    public static void bindDiscountBottomBackground(TextView textView, final PrizeModel prizeModel) {
        int type = prizeModel.getOrigin();
        int status = prizeModel.getSendStatus();

        // Origins 1 and 3 with status 1 use the fc6f54 bottom cap and origin 2 uses fdbf6d, so
        // origin 3 here differs from its fdbf6d top cap. A status other than 1 gives d8d8d8, and
        // an unknown origin gives fc6f54.
        if (type == 1) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_fc6f54_bottom);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_d8d8d8_bottom);
            }
        } else if (type == 2) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_fdbf6d_bottom);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_d8d8d8_bottom);
            }
        } else if (type == 3) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_fc6f54_bottom);
            } else {
                textView.setBackgroundResource(R.drawable.drawable_circle_color_d8d8d8_bottom);
            }
        } else {
            textView.setBackgroundResource(R.drawable.drawable_circle_color_fc6f54_bottom);
        }
    }


    /**
     * 设置商品图片
     */
    @BindingAdapter("personal_prize_image")
    public static void bindPrizeImage(SelectableRoundedImageView imageView, String url) {
        // Loads the URL as a bitmap through Glide, using request options that BaseApplication
        // builds from the default image resource.
        Glide.with(imageView.getContext())
                .asBitmap()
                .load(url)
                .apply(BaseApplication.getInstance().buildRequestOptions(R.mipmap.ic_default))
                .into(imageView);
    }

    @BindingAdapter({"personal_discount_date"})
    public static void bindDiscountDate(TextView textView, PrizeModel prizeModel) {
        // Both times are trimmed by DateUtils and then reformatted from "yyyy-MM-dd HH:mm:ss" to
        // "yyyy.MM.dd", so the input must match that pattern once trimmed; the two dates are
        // joined with "-".
        String start = DateUtils.trimMillis(prizeModel.getStartTime());
        String end = DateUtils.trimMillis(prizeModel.getEndTime());

        String startDate = DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd", start);
        String endDate = DateUtils.convertDateFormat("yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd", end);
        textView.setText(startDate + "-" + endDate);
    }

    @BindingAdapter({"discount_title_description"})
    public static void bindDiscountDescription(TextView textView, PrizeModel prizeModel) {
        // Only the colour is set here; the text itself is left as it is.
        applyTitleColor(textView, prizeModel);
    }
}
