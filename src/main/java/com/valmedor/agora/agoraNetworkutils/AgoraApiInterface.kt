/*
 * Declares the Retrofit HTTP endpoints for live sessions: channel lists, access tokens, co-host
 * joining, the waiting queue, scheduled sessions, leaving channels, ending sessions and deleting
 * channels. Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * creates this interface. Most methods are suspend functions that return the body as the model
 * type and throw on an unsuccessful response. getAgoraChannelList and getLiveAstroChannelList
 * instead return a Call that the caller must execute or enqueue.
 */
package com.valmedor.agora.agoraNetworkutils

import com.valmedor.agora.model.ActiveChannelListModel
import com.valmedor.agora.model.AgoraChannelListResponseModel
import com.valmedor.agora.model.BothAccessTokenModel
import com.valmedor.agora.model.BothAccessTokenRequestModel
import com.valmedor.agora.model.CoHostJoinLiveSessionRequestModel
import com.valmedor.agora.model.CoHostJoinLiveSessionResponseModel
import com.valmedor.agora.model.DeleteAgoraChannelRequestModel
import com.valmedor.agora.model.DeleteAgoraChannelResponseModel
import com.valmedor.agora.model.EndSessionRequestModel
import com.valmedor.agora.model.EndSessionResponseModel
import com.valmedor.agora.model.GetAgoraBothTokenRequestModel
import com.valmedor.agora.model.GetAgoraBothTokenResponseModel
import com.valmedor.agora.model.GetQueueByChannelNameResponseModel
import com.valmedor.agora.model.LeaveChannelRequestModel
import com.valmedor.agora.model.LiveAstroScheduledModelResponse
import com.valmedor.agora.model.UsersQueueModelRequest
import com.valmedor.agora.model.UsersQueueModelResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AgoraApiInterface {

    @GET("Agora/AgoraChannelList")
    suspend fun getAgoraChannelListData():
            AgoraChannelListResponseModel

    /**
     * Posts to BothTokenAccess at the base root, unlike getAgoraBothTokenData, which posts to
     * Agora/GetAgoraBothToken; the two take and return different models.
     */
    @POST("BothTokenAccess")
    suspend fun getBothAccessTokenData(
        @Body bothAccessTokenRequestModel: BothAccessTokenRequestModel
    ): BothAccessTokenModel


    @POST("Agora/GetAgoraBothToken")
    suspend fun getAgoraBothTokenData(
        @Body getAgoraBothTokenRequestModel: GetAgoraBothTokenRequestModel
    ): GetAgoraBothTokenResponseModel

    @POST("CoHostJoinLiveSession")
    suspend fun getJoinLiveSessionAsCohost(
        @Body coHostJoinLiveSeesionRequestModel: CoHostJoinLiveSessionRequestModel
    ): CoHostJoinLiveSessionResponseModel

    /**
     * LeaveQueue and AddUserinQueue share one request and response model, so the same
     * UsersQueueModelRequest can be sent to join the queue and later to leave it.
     */
    @POST("LeaveQueue")
    suspend fun leaveUserFromQueue(
        @Body usersQueueModelRequest: UsersQueueModelRequest
    ): UsersQueueModelResponse

    @POST("AddUserinQueue")
    suspend fun addUserInQueue(
        @Body usersQueueModelRequest: UsersQueueModelRequest
    ): UsersQueueModelResponse

    /**
     * encoded = true inserts appId into the path as given, without URL-encoding, so any reserved
     * characters in it change the path. getAgoraChannelList below calls the same endpoint as a
     * Call.
     */
    @GET("dev/v1/channel/{appId}")
    suspend fun getActiveChannelList(
        @Path("appId", encoded = true) appId: String,
    ): ActiveChannelListModel

    @GET("dev/v1/channel/{appId}")
    fun getAgoraChannelList(
        @Path("appId", encoded = true) appId: String,
    ):
            Call<ActiveChannelListModel>

    /**
     * PageSize and Page are sent as query parameters, with istest passed as an Int;
     * getLiveAstroScheduledList below is the suspend form of the same request.
     */
    @GET("customerschedulewc/")
    fun getLiveAstroChannelList(
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int,
        @Query("istest") isTest: Int
    ):
            Call<LiveAstroScheduledModelResponse>

    @GET("customerschedulewc/")
    suspend fun getLiveAstroScheduledList(
        @Query("PageSize") pageSize: Int,
        @Query("Page") page: Int,
        @Query("istest") isTest: Int
    ):
            LiveAstroScheduledModelResponse


    @GET("AmazonQueueManagment/GetQueueByChannelName")
    suspend fun getQueueByChannelNameData(
        @Query("ChannelName") channelName: String,
    ): GetQueueByChannelNameResponseModel

    /**
     * The response uses the same model as getQueueByChannelNameData.
     */
    @POST("AmazonQueueManagment/LeaveChannel")
    suspend fun leaveAgoraChannelData(
        @Body leaveChannelRequestModel: LeaveChannelRequestModel
    ): GetQueueByChannelNameResponseModel

    /**
     * The session id goes into the path unencoded and the end details go in the body, so for
     * session 42 the request posts to endsession/42.
     */
    @POST("endsession/{sessionid}")
    suspend fun getEndSession(
        @Path("sessionid",encoded = true) sessionid: Int,
        @Body endSessionRequestModel: EndSessionRequestModel
    ): EndSessionResponseModel

    @POST("Agora/DeleteChannel")
    suspend fun deleteAgoraChannelData(
        @Body deleteAgoraChannelRequestModel: DeleteAgoraChannelRequestModel
    ): DeleteAgoraChannelResponseModel

}
