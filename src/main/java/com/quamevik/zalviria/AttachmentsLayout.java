/*
 * Shows a titled grid of attachments and lets the user add photos and videos from the gallery or
 * camera, enlarge or delete pictures, and play videos. onFinishInflate binds the title and grid
 * and installs an AttachmentsAdapter. Tapping the add tile checks the attachment limit and opens a
 * source dialog, whose choices launch activities through the hosting Activity. The host must pass
 * its activity results to handleActivityResult, which matches the request codes and adds the
 * media. photoUri and mUri carry camera output targets from launch to result.
 */
package com.quamevik.zalviria;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class AttachmentsLayout extends RelativeLayout {

	/**
	 * Request codes passed to startActivityForResult and matched again in handleActivityResult;
	 * each must differ from the others.
	 */
	private static final int SELECT_PHOTO = 1672;
	private static final int TAKE_PHOTO = 8398;
	private static final int SELECT_VIDEO = 9012;
	private static final int RECORD_VIDEO = 3278;

	private AttachmentsAdapter adapter;
	private boolean ableToAdd = true;
	private GridView gridView;
	/**
	 * Called with the removed item after a delete from the enlarge-or-delete dialog; it may be
	 * null.
	 */
	private SingleOperationListener deleteListener;
	/**
	 * Output target of the last video recording, used when the camera returns no URI.
	 */
	private Uri mUri;
	private TextView title;
	/**
	 * A value above zero overrides BuildConfig.ATTACHMENT_COUNT; the default -1, and zero, keep
	 * the build value.
	 */
	private int customAttachmentCount = -1;
	/**
	 * Output target of the last photo capture; the camera writes the file there, and the result
	 * handler reads it back.
	 */
	private Uri photoUri = null;
	public AttachmentsLayout(Context context) {
		super(context);
	}
	public AttachmentsLayout(Context context, AttributeSet attrs) {super(context, attrs);}
	public AttachmentsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	private void addPhoto(final PhotoData photoData){
		adapter.add(photoData);
		updateGridView();
	}

	/**
	 * Names the file with a yyyyMMdd_HHmmss timestamp prefix; createTempFile adds a unique part,
	 * so two captures in the same second still get distinct files.
	 */
	private File createImageFile(final Context context) throws IOException {
		File image = File.createTempFile(
				"mWF_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()),  /* prefix */
				".jpg",         /* suffix */
				getExternalDirectory(context));      /* directory */
		return image;
	}

	/**
	 * Walks down the ContextWrapper chain until it meets an Activity, so a view inflated through a
	 * wrapper context still reaches its Activity; returns null when none is found.
	 */
	private Activity getActivity () {
		Context context = getContext();
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity)context;
			}
			context = ((ContextWrapper)context).getBaseContext();
		}
		return null;
	}

	/**
	 * getExternalFilesDir can return null when external storage is unavailable; the toString call
	 * then throws, and the public Downloads directory is used instead. mkdirs creates the app
	 * folder on first use.
	 */
	public static File getExternalDirectory(final Context context){
		File mediaIntermediate;
		try{
			mediaIntermediate = new File(context.getExternalFilesDir("zalviria_files").toString());
			if(!mediaIntermediate.exists()){
				mediaIntermediate.mkdirs();
			}
		}catch(Exception e){
			mediaIntermediate = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		}
		return mediaIntermediate;
	}

	private void openEnlargeOrDeleteSelector(final PhotoData photoData, final int position){
		ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add(getResources().getString(R.string.enlarge_image));
		arrayList.add(getResources().getString(R.string.delete_image));

		// Copies the labels into a String array for setItems; their order fixes the indexes
		// handled in onClick.
		String[] options = Arrays.copyOf(arrayList.toArray(), arrayList.toArray().length, String[].class);

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Index 0 opens PhotoActivity with the item's uri; index 1 removes the item first
				// and then tells deleteListener.
				switch (which) {
					case 0:
						Intent intent = new Intent(getContext(), PhotoActivity.class);
						intent.putExtra("PHOTO_PATH", photoData.uri);
						getContext().startActivity(intent);
						break;
					case 1:
						removePhoto(photoData);
						if(deleteListener != null){
							deleteListener.call(photoData);
						}
						break;
				}
			}

		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	/**
	 * Offers four sources whose list positions 0 to 3 are the cases below: gallery photo, camera
	 * photo, gallery video and video recording.
	 */
	private void openImageSelector() {
		ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add(getResources().getString(R.string.photo_album));
		arrayList.add(getResources().getString(R.string.take_photo));
		arrayList.add(getResources().getString(R.string.video));
		arrayList.add(getResources().getString(R.string.take_video));

		String[] options = Arrays.copyOf(arrayList.toArray(), arrayList.toArray().length, String[].class);

		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(getResources().getString(R.string.select_picture_source));
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
						photoPickerIntent.setType("image/*");
						getActivity().startActivityForResult(photoPickerIntent, SELECT_PHOTO);
						break;
					case 1:
						Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
						// Proceeds only when some app can handle image capture; otherwise the tap
						// does nothing.
						if (takePictureIntent.resolveActivity(getContext().getPackageManager()) != null) {
							// Create the File where the photo should go
							File photoFile = null;
							try {
								photoFile = createImageFile(getContext());
							} catch (IOException ex) {
								ex.printStackTrace();
								Toast.makeText(getContext(), "Unable to access storage", Toast.LENGTH_SHORT).show();
							}
							// Continue only if the File was successfully created
							if (photoFile != null) {
								// The authority is the package name plus .provider and must match
								// a FileProvider declared by the app. photoUri is kept because the
								// camera writes to it and may return no URI of its own.
								photoUri = FileProvider.getUriForFile(getContext(),
										getContext().getApplicationInfo().packageName + ".provider",
										photoFile);
								takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
								getActivity().startActivityForResult(takePictureIntent, TAKE_PHOTO);
							}
						}
						break;
					case 2:
						Intent videoPickIntent = new Intent(Intent.ACTION_PICK);
						videoPickIntent.setType("video/*");
						getActivity().startActivityForResult(videoPickIntent, SELECT_VIDEO);
						break;
					case 3:
						final Intent recordVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
						final String timestamp = String.valueOf(System.currentTimeMillis());
						// Named photo plus the millisecond clock and .mp4, in the same directory
						// used for photos.
						final File videoFile = new File(getExternalDirectory(getContext()), "photo" + timestamp + ".mp4");

						// mUri is stored and passed to the intent below as the output target.
						AttachmentsLayout.this.mUri = FileProvider.getUriForFile(getContext(),
								getContext().getApplicationInfo().packageName + ".provider",
								videoFile);

						recordVideoIntent.putExtra(MediaStore.EXTRA_OUTPUT, AttachmentsLayout.this.mUri);
						// Quality 1 asks for high quality, and the duration limit is in seconds,
						// so recordings stop at 45 seconds.
						recordVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
						recordVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 45);
						getActivity().startActivityForResult(recordVideoIntent, RECORD_VIDEO);
						break;
				}
			}

		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void removePhoto(final PhotoData photoData){
		adapter.remove(photoData);
		updateGridView();
	}

	/**
	 * Re-applying ableToAdd moves the add tile back to the end after each change. Column width is
	 * the image_size dimension plus 16 raw pixels, so a 200 px image gives 216 px columns, with
	 * rows 16 px apart.
	 */
	private void updateGridView(){
		adapter.setAbleToAdd(ableToAdd);
		int imageSize = gridView.getResources().getDimensionPixelSize(R.dimen.image_size);
		int paddingSize = 16;
		int sizeSpec = imageSize + paddingSize;
		gridView.setColumnWidth(sizeSpec);
		gridView.setVerticalSpacing(paddingSize);
	}

	public void addPhotos(final List<String> photoUrl){
		adapter.addAll(photoUrl);
	}

	public void addVideo(final Uri videoUri, final String thumbnailUrl, final boolean offlineMode) {
		adapter.add(new PhotoData(videoUri, thumbnailUrl, offlineMode));
		updateGridView();
	}

	public List<PhotoData> getPhotoData(){
		return adapter.getPhotoData();
	}

	public String getTitle() {
		if(title != null){
			return title.getText().toString();
		}else{
			return "";
		}
	}

	/**
	 * Cancelled results are ignored for every request code, and codes not listed here are left
	 * untouched, so the host can forward all of its results.
	 */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode != Activity.RESULT_CANCELED) {
			switch(requestCode) {
				case SELECT_PHOTO:
					if(resultCode == Activity.RESULT_OK) {
						try {
							final Uri imageUri = data.getData();
							// Glide decodes the picked image at 400 by 400 asynchronously, and the
							// item is added only when the bitmap is ready, so it appears after a
							// delay.
							Glide.with(getContext()).asBitmap().load(imageUri).into(new SimpleTarget<Bitmap>(400,400) {
								@Override
								public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
									PhotoData photoData = new PhotoData(PhotoData.PhotoDataType.PICTURE, imageUri, resource, null, false);
									addPhoto(photoData);
								}
							});
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
				case TAKE_PHOTO:
					if(resultCode == Activity.RESULT_OK) {
						try {
							if(photoUri != null){
								// Announces the new file to the media scanner before loading it
								// the same way as a picked photo.
								Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
								mediaScanIntent.setData(photoUri);
								getContext().sendBroadcast(mediaScanIntent);
								Glide.with(getContext()).asBitmap().load(photoUri).into(new SimpleTarget<Bitmap>(400,400) {
									@Override
									public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
										PhotoData photoData = new PhotoData(PhotoData.PhotoDataType.PICTURE, photoUri, resource, null, false);
										addPhoto(photoData);
									}
								});
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					break;
					case SELECT_VIDEO:
						if(resultCode == Activity.RESULT_OK) {
							Uri videoPath = data.getData();
							setVideo(videoPath);
						}
						break;
				case RECORD_VIDEO:
					if(resultCode == Activity.RESULT_OK) {
						// Uses the URI returned by the camera app, or the URI given to
						// EXTRA_OUTPUT when none is returned.
						final Uri recordedUri = (data != null && data.getData() != null) ? data.getData() : mUri;
						setVideo(recordedUri);
					}
					break;
			}
		}
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		title = findViewById(R.id.attachment_view_title);
		gridView = findViewById(R.id.attachment_view_gridview);

		adapter = new AttachmentsAdapter(true);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
				// The parameter shadows the adapter field but returns the same instance that
				// setAdapter installed below.
				AttachmentsAdapter PicturesAdapter = (AttachmentsAdapter) adapter.getAdapter();
				PhotoData photoData = PicturesAdapter.getItem(position);
				// Items of type OTHERS act as the add tile here.
				if(photoData.dataType == PhotoData.PhotoDataType.OTHERS){
					int numberOfAttachments = customAttachmentCount > 0 ? customAttachmentCount : BuildConfig.ATTACHMENT_COUNT;
					// The count includes the add tile itself. With a limit of 5 and five real
					// items, getCount is 6 and the limit message shows; with four items it is 5
					// and the selector opens.
					if(PicturesAdapter.getCount() > numberOfAttachments) {
						String message = String.format(getResources().getString(R.string.attach_limit_prompt), numberOfAttachments);
						//Display a message saying the user cannot add more attachments than the limit.
						Toast.makeText(v.getContext(),message, Toast.LENGTH_SHORT).show();
					} else {
						openImageSelector();
					}
				}else {
					// Videos open in VideoActivity with the URI as a string; pictures get the
					// enlarge-or-delete dialog.
					if(photoData.dataType == PhotoData.PhotoDataType.VIDEO){
						Intent intent = new Intent(getActivity(), VideoActivity.class);
						intent.putExtra("VIDEO_URI", photoData.uri.toString());
						getActivity().startActivity(intent);
					}else{
						openEnlargeOrDeleteSelector(photoData, position);
					}
				}
			}

		});
	}

	public void setAbleToAdd(final boolean ableToAdd){
		this.ableToAdd = ableToAdd;
		updateGridView();
	}

	public void setCustomAttachmentCount(int count) {
		customAttachmentCount = count;
	}
	public void setDeleteCallback(final SingleOperationListener singleOperationListener){
		this.deleteListener = singleOperationListener;
	}

	public void setTitle(final String title) {
		// A null title or a missing title view leaves the text unchanged.
		if(this.title != null && title != null){
			this.title.setText(title);
		}
	}

	public void setVideo(final Uri videoUri) {
		adapter.add(new PhotoData(videoUri, null, false));
		updateGridView();
	}

	/**
	 * Adds a picture with no bitmap, for callers that supply a URI and a thumbnail URL instead.
	 */
	public void addPhoto(final Uri photoUrl, final String thumbnailUrl, final boolean offlineMode){
		adapter.add(new PhotoData(PhotoData.PhotoDataType.PICTURE, photoUrl, null, thumbnailUrl, offlineMode));
		updateGridView();
	}

}
