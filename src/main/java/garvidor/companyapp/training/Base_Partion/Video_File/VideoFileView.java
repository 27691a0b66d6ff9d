/*
 * Callbacks the video file presenter drives: wait indicator toggling, the loaded file list, and
 * server or transport failures.
 */
package garvidor.companyapp.training.Base_Partion.Video_File;

import garvidor.companyapp.training.Base_Partion.Course.Model.Ser_all_file;

public interface VideoFileView {
    void showWait();
    void removeWait();
    void onFailure(String message);
    void onServerFailure(Ser_all_file response);
    void Response(Ser_all_file body);
}
