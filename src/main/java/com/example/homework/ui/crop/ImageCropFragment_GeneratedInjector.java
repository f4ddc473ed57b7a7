/*
 * Declares one method that takes an ImageCropFragment so its dependencies can be injected.
 */
package com.example.homework.ui.crop;

public interface ImageCropFragment_GeneratedInjector {
  void injectImageCropFragment(ImageCropFragment imageCropFragment);
}
