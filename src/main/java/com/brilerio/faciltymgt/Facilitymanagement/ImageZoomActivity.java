/*
 * Downloads the image whose URL arrives in the arg_one extra and shows it in ivZoomableimage.
 * onCreate sets the layout before it queues the request through ApiRepository.getRequest, and the
 * response's body bytes are decoded into a bitmap for that view. Unsuccessful responses and empty
 * bodies leave the view as it is, and read errors and request failures go only to
 * AppException.print.
 */
package com.brilerio.faciltymgt.Facilitymanagement;

import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.brilerio.faciltymgt.BaseActivity;
import com.brilerio.faciltymgt.Utils.AppException;
import com.brilerio.faciltymgt.databinding.ActivityImageZoomBinding;
import com.brilerio.faciltymgt.networks.ApiRepository;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the image at the URL in arg_one, fetched from the server. */
public class ImageZoomActivity extends BaseActivity {
    private ActivityImageZoomBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImageZoomBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Retrofit on Android delivers onResponse and onFailure on the main thread, so the bitmap
        // can be set on the view directly.
        ApiRepository.getRequest(getIntent().getStringExtra("arg_one")).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // bytes() reads the whole body into memory and may throw an IOException,
                        // which the catch below takes.
                        byte[] image = response.body().bytes();
                        binding.ivZoomableimage.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
                    }
                } catch (Exception e) {
                    AppException.print(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                AppException.print(new Exception(t));
            }
        });
    }
}
