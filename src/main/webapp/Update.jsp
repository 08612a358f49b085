<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<jsp:useBean id="update" scope="request" class="sample2.UpdateAction"/>
<html>
<head><title>更新完了</title></head>
<body>
<h1>更新完了</h1>
<p>ユーザ情報を更新しました。</p>
<p><a href="<%= update.PATH %>?action=info">ユーザ情報</a></p>
<p><a href="<%= update.PATH %>?action=logout">ログアウト</a></p>
</body>
</html>
