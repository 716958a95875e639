/*
 * Reads the intent's "data" extra as a JSON array of file objects and turns each into a FileModel.
 * The list shows each file's name, upload time and user, with an empty view when nothing was read.
 * Tapping a row passes that file's link to FileHelper.viewFile. The adapter reads the same list
 * that onCreate filled, so the list is complete before the adapter is set.
 */
package com.brilerio.faciltymgt.viewUploadedFile;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.Helper.FileHelper;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.ActivityViewUploadedFileBinding;
import com.brilerio.faciltymgt.databinding.ItemViewFileBinding;
import com.brilerio.faciltymgt.databinding.RecyclerviewBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The files attached to a record (extra "data", the server's list of them as JSON): name, time and who
 * uploaded each; a file tapped opens.
 */
public class ViewUploadedFileActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate, before the adapter is set, and never changed afterwards.
     */
    private final List<FileModel> files = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityViewUploadedFileBinding root = ActivityViewUploadedFileBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        setTitle(R.string.view_files);
        // The layout's first child is bound as the list layout, so the list and empty views come
        // from there.
        RecyclerviewBinding binding = RecyclerviewBinding.bind(root.getRoot().getChildAt(0));
        try {
            // If an element partway through is not an object, the loop stops there. The files
            // already added stay and are shown.
            JSONArray data = new JSONArray(getIntent().getStringExtra("data"));
            for (int i = 0; i < data.length(); i++) {
                // optString gives "" for a missing key, so a partly filled object still makes a
                // row.
                JSONObject file = data.getJSONObject(i);
                files.add(new FileModel(file.optString("filenamelink"), file.optString("filetype"), file.optString("removeonclick"),
                        file.optString("filename"), file.optString("movement"), file.optString("uploadtime"), file.optString("username")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shown only when parsing produced no file at all.
        binding.noItemsView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recylerviewForm.setLayoutManager(new LinearLayoutManager(this));
        binding.recylerviewForm.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(ItemViewFileBinding.inflate(getLayoutInflater(), parent, false).getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // Each bind binds the row's views again from itemView, since the holder keeps no
                // binding.
                ItemViewFileBinding row = ItemViewFileBinding.bind(holder.itemView);
                FileModel file = files.get(position);
                row.fileName.setText(file.getFileName());
                row.uploadTime.setText(file.getUploadTime());
                row.userName.setText(file.getUserName());
                // Only the link is used on a tap. The other fields read into FileModel are not
                // displayed here.
                holder.itemView.setOnClickListener(v -> new FileHelper(ViewUploadedFileActivity.this).viewFile(file.getFileNameLink(), false));
            }

            @Override
            public int getItemCount() {
                return files.size();
            }
        });
    }
}
