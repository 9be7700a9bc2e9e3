/*
 * Runs ML Kit face detection synchronously on a bitmap and turns each detected face into a
 * FaceInfo snapshot. The constructor builds one detector client whose options stay fixed for its
 * lifetime. detectFaces blocks until the detector's task finishes, detectFirstFace narrows that
 * list to one face, and close releases the client when the caller is done.
 */
package com.drareza.capture;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;

import java.util.ArrayList;
import java.util.List;

public class FaceDetectorWrapper {
    FaceDetector detector;

    public FaceDetectorWrapper(boolean trackingOn) {
        FaceDetectorOptions options;

        // The two option sets differ only in their classification mode value and in tracking;
        // without tracking, FaceInfo records a tracking id of 0.
        if(trackingOn){
            options = new FaceDetectorOptions.Builder()
                    .setPerformanceMode(1)
                    .setLandmarkMode(1)
                    .setClassificationMode(2)
                    .setContourMode(1)
                    .enableTracking()
                    .build();
        } else {
            options = new FaceDetectorOptions.Builder()
                    .setPerformanceMode(1)
                    .setLandmarkMode(1)
                    .setClassificationMode(1)
                    .setContourMode(1)
                    .build();
        }

        this.detector = FaceDetection.getClient(options);
    }

    public void close(){
        if(this.detector != null){
            this.detector.close();
        }
    }

    public List<FaceInfo> detectFaces(Bitmap bitmap){

        // Rotation 0 means the bitmap is processed as it is, so it must already be upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        Task<List<Face>> result;
        List<FaceInfo> faces = new ArrayList<>();

        try{
            result = this.detector.process(image);
            // Tasks.await blocks this thread and throws if it is called on the main thread, so
            // detectFaces must run on a background thread; that exception is caught below.
            List<Face> detectedFaces = Tasks.await(result);
            for (Face vuFace:detectedFaces) {
                faces.add(new FaceInfo(vuFace));
            }
            return faces;
        } catch (Exception e){
            e.printStackTrace();
        }

        // Null means detection failed, unlike an empty list, which means no face was found.
        return null;
    }

    public FaceInfo detectFirstFace(Bitmap bitmap){
        List<FaceInfo> detectedFaces = detectFaces(bitmap);

        // Null covers both a failed detection and an image with no faces; otherwise the first face
        // in the detector's order is returned.
        if(detectedFaces != null && !detectedFaces.isEmpty()){
            return detectedFaces.get(0);
        }

        return null;
    }
}
