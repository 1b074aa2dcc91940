/*
 * Shows and edits the signed-in user's alumni profile: avatar, nickname, signature and two privacy
 * switches, each seeded from values kept in UserSPUtil. Taps are routed through onClick. Changing
 * the avatar runs picture selection, then onActivityResult, then the file listener, then the
 * upload, and finally saveInfo; the two switches call saveInfo directly. saveInfo always sends a
 * complete SaveAlumniBody, taking the changed field from its argument and every other field from
 * stored values. Nickname and signature are edited in ChangeInfoActivity, and a later
 * ChangeInfoEvent with status 1 makes this screen reload them.
 */
package com.edu.eduapp.function.home.alumni

import android.content.Intent
import android.util.Log
import android.view.View

import com.edu.eduapp.R
import com.edu.eduapp.base.ViewActivity
import com.edu.eduapp.databinding.ActivityAlumniInfoBinding
import com.edu.eduapp.event.ChangeInfoEvent
import com.edu.eduapp.http.bean.AlumniBean
import com.edu.eduapp.http.bean.SaveAlumniBody
import com.edu.eduapp.koltin.TalkingTools
import com.edu.eduapp.utils.GlideUtil
import com.edu.eduapp.utils.ToastUtil
import com.edu.eduapp.utils.picture.PictureSelectUtil
import com.edu.eduapp.utils.picture.UploadPicture
import com.edu.eduapp.utils.share_data.UserSPUtil

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AlumniInfoActivity : ViewActivity<ActivityAlumniInfoBinding>() {

    private var pictureUtil: PictureSelectUtil? = null
    /**
     * Created in initView; the null-safe calls in saveInfo send nothing if it runs before that.
     */
    private var presenter: AlumniPresenter? = null

    override fun setLayout() {
        bind = ActivityAlumniInfoBinding.inflate(layoutInflater)
    }

    override fun initView() {
        presenter = AlumniPresenter(this, this)
        bind.titleLayout.title.setText(R.string.edu_alumni_user_data)
        bind.titleLayout.imgBack.setOnClickListener{ onClick(it) }

        // A switch starts opened only when its stored int is exactly 1; any other value leaves the
        // layout default.
        if(UserSPUtil.getInt(this,"alumniMsg")==1){
            bind.letter.isOpened = true
        }
        if(UserSPUtil.getInt(this,"alumniAdd")==1){
            bind.add.isOpened = true
        }
        setNameSign()

        pictureUtil = PictureSelectUtil(this)
        GlideUtil.circleHead(bind.headPortrait,this,
                UserSPUtil.getString(this,"alumniIcon"))

        Log.e(TAG, "initView: "+UserSPUtil.getString(this,"alumniIcon") )
    }


    private fun setNameSign(){
        bind.nickName.setText( UserSPUtil.getString(this,"alumniName"))
        bind.sign.setText( UserSPUtil.getString(this,"alumniSign"))

    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.img_back->finish()
            R.id.headLayout -> {
                // The listener is attached right after selection starts. The chosen file arrives
                // later through onActivityResult, so the listener is already in place by then, and
                // each tap replaces the previous one.
                pictureUtil?.selectPicture()
                pictureUtil?.setOnFileListener(object :PictureSelectUtil.onFileListener{
                    override fun getFilePath(file: File) {
                        TalkingTools.onEventCount("校友圈-用户信息-修改头像")
                        uploadHeader(file)
                    }
                })
            }

            R.id.add -> {
                // The switch's current state decides the value sent: opened sends "1" and closed
                // sends "0", under type 2 for friend adding and type 3 for private messages.
                if(bind.add.isOpened){
                    saveInfo(2,"1")
                }else{
                    TalkingTools.onEventCount("校友圈-用户信息-不允许校友添加我为好友")
                    saveInfo(2,"0")
                }

            }
            R.id.letter -> {
                if(bind.letter.isOpened){
                    saveInfo(3,"1")
                }else{
                    TalkingTools.onEventCount("校友圈-用户信息-不允许校友发私信")
                    saveInfo(3,"0")
                }
            }
            R.id.nickNameLay -> {
                TalkingTools.onEventCount("校友圈-用户信息-修改昵称")
                val intent =Intent(this, ChangeInfoActivity::class.java)
                intent.apply {
                    // TYPE 1 asks ChangeInfoActivity for the nickname editor, and the signLay
                    // branch passes 2 for the signature.
                    putExtra("TYPE",1)
                }
                startActivity(intent)
            }
            R.id.signLay -> {
                TalkingTools.onEventCount("校友圈-用户信息-修改个性签名")
                val intent =Intent(this, ChangeInfoActivity::class.java)
                intent.apply {
                    putExtra("TYPE",2)
                }
                startActivity(intent)
            }

        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event : ChangeInfoEvent){
        // Only status 1 reloads the name and signature. The status 0 event that saveInfo posts
        // after an avatar save is ignored here.
        if(event.status==1){
            setNameSign()
        }
    }




    private fun uploadHeader(file: File) {
        try {
            var uploadUrl: String? = null
            // If coreManager is null, the !! throws; the catch below turns that into the
            // data_exception toast.
            uploadUrl = coreManager!!.getConfig().alumni_picture
            Log.d("cc", "startInitInfo: $uploadUrl")

            val uploadPicture = UploadPicture(this)
            val imgPath: MutableList<File> = ArrayList()
            imgPath.add(file)
            uploadPicture.ReUploadPic(uploadUrl, imgPath, object : UploadPicture.UploadListener {
                override fun showLoading() {
                    showPromptDialog()
                }

                override fun uploadSuccess(response: List<UploadPicture.DataBean>) {
                    dismissPromptDialog()
                    // A single file was uploaded, so only the first result's oUrl is saved as the
                    // new photo.
                    saveInfo(1,response[0].oUrl)
                }

                override fun uploadFail(error: String) {
                    dismissPromptDialog()
                    showToast(error)
                }
            })
        } catch (e: Exception) {
            ToastUtil.show(R.string.data_exception)
            Log.d(TAG, "uploadHeader: " + e.message)
        }
    }

    // type: 1 = avatar, 2 = allow adding as friend, 3 = allow private messages
    private fun saveInfo(type:Int,msg:String){
        // Both switches stay disabled while a save is in flight, so a second toggle cannot start
        // an overlapping request. Both callbacks enable them again.
        bind.letter.isEnabled = false
        bind.add.isEnabled = false
        val body= SaveAlumniBody()

        body.apply {
            userId= UserSPUtil.getString(getContext(),"userId")
            nickname= UserSPUtil.getString(this@AlumniInfoActivity,"alumniName")
            sign= UserSPUtil.getString(this@AlumniInfoActivity,"alumniSign")

            // Example: type 2 with msg "0" sends the stored alumniIcon as photo, the stored
            // alumniMsg int as a string, and "0" for isAddFrends.
            when(type){
                1->{
                    photo=msg
                    isMessage= UserSPUtil.getInt(this@AlumniInfoActivity,"alumniMsg").toString()
                    isAddFrends= UserSPUtil.getInt(this@AlumniInfoActivity,"alumniAdd").toString()
                }
                2->{
                    photo= UserSPUtil.getString(this@AlumniInfoActivity,"alumniIcon")
                    isMessage= UserSPUtil.getInt(this@AlumniInfoActivity,"alumniMsg").toString()
                    isAddFrends=msg
                }
                3->{
                    photo= UserSPUtil.getString(this@AlumniInfoActivity,"alumniIcon")
                    isMessage=msg
                    isAddFrends= UserSPUtil.getInt(this@AlumniInfoActivity,"alumniAdd").toString()
                }
            }
        }
        showPromptDialog()
        presenter?.saveAlumniInfo(body,object :AlumniPresenter.SaveAlumniListener{
            override fun saveSuccess(result: AlumniBean) {
                bind.add.isEnabled = true
                bind.letter.isEnabled = true

                dismissPromptDialog()
                // Only an avatar save changes the UI on success, because a switch already shows
                // its new state. The event tells other listeners about the change.
                if(type==1){
                    EventBus.getDefault().post(ChangeInfoEvent(0))
                    GlideUtil.circleHead(bind.headPortrait,this@AlumniInfoActivity,result.photo)
                    ToastUtil.show(R.string.upload_avatar_success)
                }

            }

            override fun saveFail(error: String) {
                bind.add.isEnabled = true
                // revert only the switch whose change failed
                if(type==2){
                    // Toggling to the opposite of the current state returns the switch to where it
                    // was before the tap.
                    bind.add.toggleSwitch(!bind.add.isOpened)
                }
                bind.letter.isEnabled = true
                if(type==3){
                    bind.letter.toggleSwitch(!bind.letter.isOpened)
                }
                dismissPromptDialog()
                showToast(error)
            }

        })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is forwarded so PictureSelectUtil can hand the picked file to the listener
        // set in onClick.
        pictureUtil?.onResult(requestCode,resultCode,data)
    }


    /**
     * Opts into EventBus delivery, which lets refresh receive ChangeInfoEvent posts.
     */
    override fun isRegisterEventBus(): Boolean {
          return true
    }


}
