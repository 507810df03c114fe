/*
 * Builds a login form row by inflating a layout that holds an optional prefix label, an input
 * field, a clear icon, a password-visibility icon and a verification-code label, then configures
 * them from XML attributes. The constructors chain down to the three-argument one. That
 * constructor inflates the layout and wires listeners before it reads attributes, so every
 * attribute step finds its child views already bound. Two listeners share the clear icon: the text
 * watcher shows it whenever text is present, while the focus listener hides it when the field
 * loses focus or is empty. Callers reach the child views through the getters to read input or
 * attach their own handlers.
 */
package com.welbelio.oklcs.mvp.ui.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.text.RefreshUtil;

import com.welbelio.oklcs.R;

public class LoginItemView extends RelativeLayout {

    private ImageView ivHindText;
    private ImageView ivImageEmpty;
    private TextView tvPrefix;
    private EditText etInputContent;
    private TextView tvVerificationCode;

    /**
     * Starts true, so the constructor's single toggle call for password rows masks the text and
     * leaves this false; each later tap on the eye icon flips it again.
     */
    private boolean passwordVisible = true;
    /**
     * Set in onTextChanged and read in afterTextChanged to pick the clear icon's visibility.
     * It is null until the first edit begins.
     */
    private CharSequence lastText;

    public LoginItemView(Context context) {
        this(context, null);
    }

    /**
     * Runs from the three-argument constructor after super() returns, by which point field
     * initializers such as focusChangeListener, textWatcher and passwordVisible have already run,
     * so the listeners attached here are not null.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_login_item, this);

        tvPrefix = findViewById(R.id.tv_prefix);
        etInputContent = findViewById(R.id.et_input_content);
        etInputContent.setOnFocusChangeListener(focusChangeListener);
        ivImageEmpty = findViewById(R.id.iv_image_empty);
        ivHindText = findViewById(R.id.iv_hind_text);
        tvVerificationCode = findViewById(R.id.tv_verification_code);

        etInputContent.addTextChangedListener(textWatcher);

        ivImageEmpty.setOnClickListener(view -> onClearClick(view));
        ivHindText.setOnClickListener(v -> onPasswordToggleClick(v));
    }

    private void onClearClick(View view) {
        clearInput();
    }

    private void onPasswordToggleClick(View v) {
        togglePasswordVisibility();
    }

    /**
     * Shows the clear icon only while the field both has focus and holds text; for example,
     * leaving a field that contains "abc" hides the icon, and returning to it shows the icon
     * again.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            String s = etInputContent.getText().toString();
            if (s.length() > 0 && hasFocus) {
                ivImageEmpty.setVisibility(VISIBLE);
            } else {
                ivImageEmpty.setVisibility(GONE);
            }
        }
    };


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            lastText = s;
        }

        // Runs after onTextChanged for the same edit, so lastText already holds the new content;
        // any non-empty text shows the clear icon whether or not the field has focus.
        @Override
        public void afterTextChanged(Editable s) {
            if (lastText.length() > 0) {
                ivImageEmpty.setVisibility(VISIBLE);
            } else {
                ivImageEmpty.setVisibility(GONE);
            }
        }
    };

    /**
     * Empties the field and hides the clear icon, leaving focus and the password masking state
     * unchanged.
     */
    private void clearInput() {
        etInputContent.setText("");
        ivImageEmpty.setVisibility(GONE);
    }

    /**
     * The branch depends on the state before the flip. When it is true, the text is masked and the
     * closed-eye icon shown; when it is false, plain text is shown with the open-eye icon. Both
     * branches move the caret to the end of the text after the transformation changes.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            ivHindText.setImageResource(R.mipmap.ic_close_pwd);
            etInputContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
            int pos = etInputContent.getText().length();
            etInputContent.setSelection(pos);
        } else {
            ivHindText.setImageResource(R.mipmap.ic_open_pwd);
            etInputContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            int pos = etInputContent.getText().length();
            etInputContent.setSelection(pos);
        }
        passwordVisible = !passwordVisible;
    }

    public EditText getEtInputContent() {
        return etInputContent;
    }

    public TextView getTvPrefix() {
        return tvPrefix;
    }

    public TextView getTvVerificationCode() {
        return tvVerificationCode;
    }

    /**
     * Shows and sets the prefix for non-empty text and hides the label otherwise, mirroring what
     * the constructor does with the prefix attribute.
     */
    public void setTvPrefix(String prefix){
        if(!RefreshUtil.isEmpty(prefix)){
            tvPrefix.setVisibility(VISIBLE);
            tvPrefix.setText(prefix);
        }else {
            tvPrefix.setVisibility(GONE);
        }
    }

    public LoginItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoginItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Indexes into R.styleable.login_item_view: 0 hint, 1 numeric input, 2 isEditCount (starting
        // clear-icon visibility), 3 password toggle, 4 prefix, 5 verification label.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.login_item_view);
        String prefixText = typedArray.getString(4);
        String hintText = typedArray.getString(0);
        boolean isNumber = typedArray.getBoolean(1, false);
        boolean isEditCount = typedArray.getBoolean(2, false);
        boolean isPasswordToggle = typedArray.getBoolean(3, false);
        boolean isVerification = typedArray.getBoolean(5, false);
        typedArray.recycle();

        // The prefix starts hidden and becomes visible below only when the attribute holds text.
        tvPrefix.setVisibility(GONE);

        if (isNumber) {
            etInputContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (!TextUtils.isEmpty(prefixText)) {
            tvPrefix.setVisibility(VISIBLE);
            tvPrefix.setText(prefixText);
        }
        etInputContent.setHint(hintText);

        // Sets only the starting visibility of the clear icon; the first edit or focus change
        // replaces it.
        ivImageEmpty.setVisibility(isEditCount ? VISIBLE : GONE);
        // For password rows the toggle runs once here, which turns masking on and flips
        // passwordVisible to false.
        if (isPasswordToggle) {
            ivHindText.setVisibility(VISIBLE);
            togglePasswordVisibility();
        } else {
            ivHindText.setVisibility(GONE);
        }

        // The label starts selected; VerificationCodeTimer clears this selected state during its
        // countdown and restores it when done.
        tvVerificationCode.setSelected(true);
        tvVerificationCode.setVisibility(isVerification ? VISIBLE : GONE);

    }
}
