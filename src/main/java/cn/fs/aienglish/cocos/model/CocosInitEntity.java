/*
 * Plain data holder for the values that start a lesson: lesson, courseware, course, teacher and
 * card identifiers, the teacher's name, and whether camera and audio recording are allowed. Fields
 * are read and written only through the plain accessors, with no checks.
 */
package cn.fs.aienglish.cocos.model;

public class CocosInitEntity {

	private String lessonLid;
	private String coursewareLid;
	private String courseLid;
	private String teacherLid;
	private String teacherName;
	private String cardLid;

	/**
	 * Both flags stay false until their setters are called, so an unfilled entity reports that
	 * neither permission is granted.
	 */
	private boolean hasCameraPermission;
	private boolean hasAudioRecordPermission;

	public String getLessonLid() {
		return lessonLid;
	}

	public void setLessonLid(String lessonLid) {
		this.lessonLid = lessonLid;
	}

	public String getCoursewareLid() {
		return coursewareLid;
	}

	public void setCoursewareLid(String coursewareLid) {
		this.coursewareLid = coursewareLid;
	}

	public String getCourseLid() {
		return courseLid;
	}

	public void setCourseLid(String courseLid) {
		this.courseLid = courseLid;
	}

	public String getTeacherLid() {
		return teacherLid;
	}

	public void setTeacherLid(String teacherLid) {
		this.teacherLid = teacherLid;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public String getCardLid() {
		return cardLid;
	}

	public void setCardLid(String cardLid) {
		this.cardLid = cardLid;
	}

	public boolean isHasCameraPermission() {
		return hasCameraPermission;
	}

	public void setHasCameraPermission(boolean hasCameraPermission) {
		this.hasCameraPermission = hasCameraPermission;
	}

	public boolean isHasAudioRecordPermission() {
		return hasAudioRecordPermission;
	}

	public void setHasAudioRecordPermission(boolean hasAudioRecordPermission) {
		this.hasAudioRecordPermission = hasAudioRecordPermission;
	}

	/**
	 * Prints all eight fields; a string field that was never set prints as 'null' inside the
	 * quotes.
	 */
	@Override public String toString() {
		return "CocosInitEntity{" + "lessonLid='" + lessonLid + '\'' + ", coursewareLid='" + coursewareLid + '\''
				+ ", courseLid='" + courseLid + '\'' + ", teacherLid='" + teacherLid + '\'' + ", teacherName='"
				+ teacherName + '\'' + ", cardLid='" + cardLid + '\'' + ", hasCameraPermission=" + hasCameraPermission
				+ ", hasAudioRecordPermission=" + hasAudioRecordPermission + '}';
	}
}
