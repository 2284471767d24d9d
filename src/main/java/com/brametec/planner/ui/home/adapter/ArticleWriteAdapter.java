/*
 * Drives an article editor made of text blocks and image blocks held in a shared list of
 * ArticleWriteBean items. getItemViewType maps code 0 to an editable text row and any other code
 * to an image row, and onCreateViewHolder inflates the matching binding. Each bind enables or
 * greys out the move controls for the first and last rows, then wires the row's buttons to small
 * private helpers that forward to OnItemActionListener. The adapter itself never edits the list;
 * the listener receives insert, move, remove and content-change calls, and the owner must update
 * items and notify the adapter.
 */
package com.brametec.planner.ui.home.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brametec.planner.R;
import com.brametec.planner.app.App;
import com.brametec.planner.databinding.ArticleImageViewBinding;
import com.brametec.planner.databinding.ArticleTextViewBinding;
import com.brametec.planner.ui.home.bean.ArticleWriteBean;

import app.image.ImageLoader;
import app.util.ResUtils;

import java.util.List;

public class ArticleWriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and read directly by count, view type and bind. The owner edits this same
     * list, so changes appear only after the owner calls a notify method.
     */
    public final List<ArticleWriteBean> items;
    /**
     * Rows bound while this is null get no text watcher and no click handlers until they are bound
     * again.
     */
    public OnItemActionListener listener;

    public ArticleWriteAdapter(List<ArticleWriteBean> items) {
        this.items = items;
    }

    /**
     * Static accessor used by the text watcher to reach the listener. It reads the field at call
     * time, not at bind time.
     */
    public static OnItemActionListener getListener(ArticleWriteAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; there is no null guard here.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Code 0 gives view type 0, a text row. Every other code, negatives included, gives type
        // 1, an image row, and onCreateViewHolder relies on exactly these two values.
        ArticleWriteBean item = items.get(position);
        if (item.getCode() == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ArticleWriteBean item = items.get(position);
        if (holder instanceof TextViewHolder) {

            TextViewHolder textHolder = (TextViewHolder) holder;
            // The first row cannot move up, so its up control is disabled and shows the greyed
            // icon. Every other row re-enables it, which is needed because recycled views keep the
            // state of their previous bind.
            if (position == 0) {
                textHolder.upButton.setEnabled(false);
                textHolder.upButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_fifth2));
            } else {
                textHolder.upButton.setEnabled(true);
                textHolder.upButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_fifth));
            }

            // The last row hides its menu and disables both the expand and down controls. Other
            // rows re-enable those controls but leave the menu panel's visibility as it was.
            if (position == items.size() - 1) {
                textHolder.menuPanel.setVisibility(View.GONE);
                textHolder.expandButton.setEnabled(false);
                textHolder.downButton.setEnabled(false);
                textHolder.downButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_four2));
            } else {
                textHolder.expandButton.setEnabled(true);
                textHolder.downButton.setEnabled(true);
                textHolder.downButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_four));
            }

            // Drop the watcher left over from a previous bind of this recycled view
            EditText editText = textHolder.editText;
            // The earlier bind stored its watcher in the EditText's tag. Removing it before the
            // setText below stops the new text from being reported against the old position.
            if (editText.getTag() instanceof TextWatcher) {
                EditText editText2 = textHolder.editText;
                editText2.removeTextChangedListener((TextWatcher) editText2.getTag());
            }
            // Null and empty content both clear the field. setText runs before the new watcher is
            // added, so filling the field does not fire onContentChanged.
            if (!TextUtils.isEmpty(item.getContent())) {
                textHolder.editText.setText(item.getContent());
            } else {
                textHolder.editText.setText("");
            }

            // Clears any focus the recycled view still holds from an earlier bind.
            textHolder.editText.clearFocus();
            // The watcher captures this bind's position, and afterTextChanged sends the whole
            // current text rather than the change. For example, at position 2, typing "a" after
            // "Hi" sends (2, "Hia").
            final TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String text = textHolder.editText.getText().toString();
                    getListener(ArticleWriteAdapter.this).onContentChanged(position, text);
                }
            };
            // Every handler captures the bind-time position. After the owner reorders items, it
            // has to rebind the affected rows so that later taps target the right item.
            if (listener != null) {
                textHolder.editText.addTextChangedListener(textWatcher);
                textHolder.editText.setTag(textWatcher);

                // Toggles the row's menu between shown and hidden, keeping no state beyond the
                // panel's own visibility.
                textHolder.expandButton.setOnClickListener(v -> {
                    if (textHolder.menuPanel.getVisibility() == View.VISIBLE) {
                        textHolder.menuPanel.setVisibility(View.GONE);
                    } else {
                        textHolder.menuPanel.setVisibility(View.VISIBLE);
                    }
                });

                // The three menu entries send insert with types 0, 1 and 2 in turn, all at this
                // row's position. Where the new item lands relative to that position is up to the
                // listener.
                textHolder.insertTextAboveButton.setOnClickListener((v) -> {
                    insertTextAbove(position, v);
                });

                textHolder.insertImageBelowButton.setOnClickListener((v) -> {
                    insertImageAbove(position, v);
                });

                textHolder.insertTextBelowButton.setOnClickListener((v) -> {
                    insertOtherAbove(position, v);
                });

                // The up control sends moveUp, the down control sends remove and the add control
                // sends moveDown, each with the bind-time position.
                textHolder.upButton.setOnClickListener((v) -> {
                    moveUpImageItem(position, v);
                });

                textHolder.downButton.setOnClickListener((v) -> {
                    removeImageItem(position, v);
                });

                textHolder.addButton.setOnClickListener((v) -> {
                    moveDownImageItem(position, v);
                });
            }
        } else if (holder instanceof ImageViewHolder) {

            ImageViewHolder imageHolder = (ImageViewHolder) holder;
            // Same first-row and last-row rules as the text row, but an enabled image row uses the
            // fifth3 and four3 icons instead of the text row's icons.
            if (position == 0) {
                imageHolder.upButton.setEnabled(false);
                imageHolder.upButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_fifth2));
            } else {
                imageHolder.upButton.setEnabled(true);
                imageHolder.upButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_fifth3));
            }

            if (position == items.size() - 1) {
                imageHolder.menuPanel.setVisibility(View.GONE);
                imageHolder.expandButton.setEnabled(false);
                imageHolder.downButton.setEnabled(false);
                imageHolder.downButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_four2));
            } else {
                imageHolder.expandButton.setEnabled(true);
                imageHolder.downButton.setEnabled(true);
                imageHolder.downButton.setImageDrawable(ResUtils.getDrawable(R.drawable.icon_bottom_edit_four3));
            }

            // The tag is set to the content and then compared with it, so the check passes
            // whenever content is non-null. Null content skips loading entirely.
            imageHolder.thumbnail.setTag(item.getContent());
            if (imageHolder.thumbnail.getTag() != null && imageHolder.thumbnail.getTag().toString().equals(item.getContent())) {
                // Only the non-empty branch clears the tag before passing the content path to
                // ImageLoader; the other branch passes an empty path.
                if (!TextUtils.isEmpty(item.getContent())) {
                    imageHolder.thumbnail.setTag(null);
                    ImageLoader.loadImage(App.getAppContext(), item.getContent(), imageHolder.thumbnail);
                } else {
                    ImageLoader.loadImage(App.getAppContext(), "", imageHolder.thumbnail);
                }
            }

            if (listener != null) {
                imageHolder.expandButton.setOnClickListener(v -> {
                    if (imageHolder.menuPanel.getVisibility() == View.VISIBLE) {
                        imageHolder.menuPanel.setVisibility(View.GONE);
                    } else {
                        imageHolder.menuPanel.setVisibility(View.VISIBLE);
                    }
                });

                // Image-row menu: the three entries send insert with types 0, 1 and 2 at this
                // row's position, matching the types sent by the text row's entries.
                imageHolder.insertImageAboveButton.setOnClickListener((v) -> {
                    insertTextBelow(position, v);
                });

                imageHolder.insertImageBelowButton.setOnClickListener((v) -> {
                    insertImageBelow(position, v);
                });

                imageHolder.insertTextButton.setOnClickListener((v) -> {
                    insertOtherBelow(position, v);
                });

                // As on the text row, up sends moveUp, down sends remove and add sends moveDown.
                imageHolder.upButton.setOnClickListener((v) -> {
                    moveUpTextItem(position, v);
                });

                imageHolder.downButton.setOnClickListener((v) -> {
                    removeTextItem(position, v);
                });

                imageHolder.addButton.setOnClickListener((v) -> {
                    moveDownTextItem(position, v);
                });
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the text-row binding. Any other type inflates the image row, and
        // getItemViewType only ever produces 1 as the other type.
        if (viewType == 0) {
            ArticleTextViewBinding binding = ArticleTextViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TextViewHolder(binding);
        } else {
            ArticleImageViewBinding binding = ArticleImageViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ImageViewHolder(binding);
        }
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Positions passed to these callbacks are adapter positions captured at bind time. insert's
     * type is 0, 1 or 2, depending on which menu entry was tapped.
     */
    public interface OnItemActionListener {
        void insert(int position, int type);

        void onContentChanged(int position, String text);

        void moveUp(int position);

        void moveDown(int position);

        void remove(int position);
    }

    /**
     * Caches the image row's views from the binding once per inflated view, so bind never looks
     * them up again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        public TextView insertTextButton;
        public TextView insertImageAboveButton;
        public TextView insertImageBelowButton;
        public ImageView expandButton;
        public LinearLayout menuPanel;
        public ImageView thumbnail;
        public ImageView upButton;
        public ImageView downButton;
        public ImageView addButton;

        public ImageViewHolder(@NonNull ArticleImageViewBinding binding) {
            super(binding.getRoot());
            thumbnail = binding.imageView1;
            addButton = binding.imageView3;
            expandButton = binding.imageView;
            upButton = binding.imageView4;
            downButton = binding.imageView2;
            menuPanel = binding.layout0;
            insertImageAboveButton = binding.textview4;
            insertImageBelowButton = binding.textview2;
            insertTextButton = binding.textview1;
        }
    }

    /**
     * Caches the text row's views from the binding once per inflated view. The EditText's tag
     * later holds the active TextWatcher.
     */
    public class TextViewHolder extends RecyclerView.ViewHolder {

        public EditText editText;
        public ImageView expandButton;
        public LinearLayout menuPanel;
        public TextView insertTextAboveButton;
        public TextView insertImageBelowButton;
        public TextView insertTextBelowButton;
        public ImageView upButton;
        public ImageView downButton;
        public ImageView addButton;

        public TextViewHolder(@NonNull ArticleTextViewBinding binding) {
            super(binding.getRoot());
            editText = binding.editText;
            addButton = binding.imageView3;
            expandButton = binding.imageView;
            upButton = binding.imageView4;
            downButton = binding.imageView2;
            menuPanel = binding.layout0;
            insertTextAboveButton = binding.textview5;
            insertImageBelowButton = binding.textview2;
            insertTextBelowButton = binding.textview1;
        }
    }

    /**
     * Each helper forwards one tap to the listener and ignores the view. They are reached only
     * from handlers set while the listener was non-null, but they read the field at click time.
     */
    private void insertTextAbove(int position, View v) {
        listener.insert(position, 0);
    }

    private void insertImageAbove(int position, View v) {
        listener.insert(position, 1);
    }

    private void insertOtherAbove(int position, View v) {
        listener.insert(position, 2);
    }

    private void insertTextBelow(int position, View v) {
        listener.insert(position, 0);
    }

    private void insertImageBelow(int position, View v) {
        listener.insert(position, 1);
    }

    private void insertOtherBelow(int position, View v) {
        listener.insert(position, 2);
    }

    private void moveUpTextItem(int position, View v) {
        listener.moveUp(position);
    }

    private void removeTextItem(int position, View v) {
        listener.remove(position);
    }

    private void moveDownTextItem(int position, View v) {
        listener.moveDown(position);
    }

    private void moveUpImageItem(int position, View v) {
        listener.moveUp(position);
    }

    private void removeImageItem(int position, View v) {
        listener.remove(position);
    }

    private void moveDownImageItem(int position, View v) {
        listener.moveDown(position);
    }
}
