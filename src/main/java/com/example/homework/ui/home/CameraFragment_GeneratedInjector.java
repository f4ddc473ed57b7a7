/*
 * Declares one method that takes a CameraFragment so its dependencies can be injected.
 */
package com.example.homework.ui.home;

public interface CameraFragment_GeneratedInjector {
  void injectCameraFragment(CameraFragment cameraFragment);
}
